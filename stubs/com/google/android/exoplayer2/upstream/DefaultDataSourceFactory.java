// Stand-in for ExoPlayer 2.x (not served): opens a media Uri on an android.media.MediaPlayer.
// Besides the schemes MediaPlayer reads (file paths, file://, content://, android.resource://,
// http(s)://), it reads ExoPlayer's rawresource:///<id> for a raw resource of the app.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DefaultDataSourceFactory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    /** Sets uri as the data source of player (stand-in plumbing, called by SimpleExoPlayer). */
    public void open(MediaPlayer player, Uri uri) throws IOException {
        if ("rawresource".equals(uri.getScheme())) {
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + uri.getLastPathSegment());
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        player.setDataSource(context, uri, headers);
    }
}
