/*
 * Serializable value object for one gallery video: id, gallery position, music resource and URLs,
 * JSON input data and a name, plus a playback status. Only the status can change after
 * construction, through setStatus, which the gallery listeners and coroutine bodies use to mark
 * videos PLAYING or STOPPED. equals and hashCode cover every field including status, so one video
 * compares unequal to itself before and after a status change.
 */
package com.taltato.animate.ui.gallery.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class VideoModel implements Serializable {
    public final String id;
    // track whether it is playing or not
    public PlaybackStatus status;
    // track position in the gallery
    public final int position;
    public final int musicRes;
    public final String musicUrl;
    public final String gifUrl;
    public final String videoUrl;
    public final String inputDataJson;
    public final String name;

    public VideoModel(String id, PlaybackStatus status, int position, int musicRes, String musicUrl, String gifUrl, String videoUrl, String inputDataJson, String name) {
        this.id = id;
        this.status = status;
        this.position = position;
        this.musicRes = musicRes;
        this.musicUrl = musicUrl;
        this.gifUrl = gifUrl;
        this.videoUrl = videoUrl;
        this.inputDataJson = inputDataJson;
        this.name = name;
    }

    public final void setStatus(PlaybackStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a VideoModel whose
        // every field matches, with strings compared null-safely.
        if (this != other) {
            if (other instanceof VideoModel) {
                VideoModel model = (VideoModel) other;
                if (Intrinsics.areEqual(id, model.id) && Intrinsics.areEqual(status, model.status) && position == model.position && musicRes == model.musicRes && Intrinsics.areEqual(musicUrl, model.musicUrl)
                        && Intrinsics.areEqual(gifUrl, model.gifUrl) && Intrinsics.areEqual(videoUrl, model.videoUrl) && Intrinsics.areEqual(inputDataJson, model.inputDataJson) && Intrinsics.areEqual(name, model.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Fields are folded in declaration order with multiplier 31 and null counting as 0; for
        // example, an id hash of 7 and a null status give 7*31*31 + position, which is 6727 +
        // position, before musicRes is added.
        int result = (id != null ? id.hashCode() : 0) * 31;
        PlaybackStatus status = this.status;
        result = (((result + (status != null ? status.hashCode() : 0)) * 31 + position) * 31 + musicRes) * 31;
        String musicUrl = this.musicUrl;
        result = (result + (musicUrl != null ? musicUrl.hashCode() : 0)) * 31;
        String gifUrl = this.gifUrl;
        result = (result + (gifUrl != null ? gifUrl.hashCode() : 0)) * 31;
        String videoUrl = this.videoUrl;
        result = (result + (videoUrl != null ? videoUrl.hashCode() : 0)) * 31;
        String inputDataJson = this.inputDataJson;
        result = (result + (inputDataJson != null ? inputDataJson.hashCode() : 0)) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, as in VideoModel(id=a, status=PLAYING,
        // position=0, ...).
        return new StringBuilder("VideoModel(id=").append(id).append(", status=").append(status).append(", position=").append(position)
                .append(", musicRes=").append(musicRes).append(", musicUrl=").append(musicUrl).append(", gifUrl=").append(gifUrl)
                .append(", videoUrl=").append(videoUrl).append(", inputDataJson=").append(inputDataJson).append(", name=").append(name).append(")").toString();
    }

    /**
     * Other code branches on ordinal, with PLAYING as 0 and STOPPED as 1, so reordering these
     * constants would swap those branches.
     */
    public enum PlaybackStatus {
        PLAYING, STOPPED
    }
}
