#!/usr/bin/env bash
# Android resource step for the app module, run by exec-maven-plugin in generate-sources:
#   1. unpack every AAR Maven resolved (target/aar-list.txt, from dependency:build-classpath) into
#      target/aars/<name>/ and rewrite its res/ so Debian's aapt (aapt1) accepts it (fix-res.sh)
#   2. test-only AARs (target/aar-test-list.txt: Robolectric's androidx.test ones): classes -> target/test-classes
#   3. build a small "android" framework stub with the public resources newer than Debian's
#      framework-res.apk (API 29), ids taken from android.R in the android-all jar (API 35)
#   4. aapt: app res + library res -> R.java for the app package and every library package,
#      target/aapt/resources.ap_ (binary resource table for Robolectric), R.txt
#   5. write com/android/tools/test_config.properties into target/test-classes (Robolectric reads it)
# usage: android-res.sh APP_BASEDIR TARGET_DIR APP_PACKAGE
# Needs: bash, unzip, perl, javap (JDK), aapt + android-framework-res (Debian packages)
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?target dir}
PKG=${3:?app package}
TOOLS=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-34}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AARS="$TARGET/aars"; OUT="$TARGET/aapt"; GEN="$TARGET/generated-sources/r"
CFG="$TARGET/test-classes/com/android/tools"
mkdir -p "$AARS" "$OUT" "$GEN" "$CFG"

# --- 2. classes of test-only AARs
if [ -s "$TARGET/aar-test-list.txt" ]; then
  bash "$TOOLS/aar-classes.sh" "$TARGET/aar-test-list.txt" "$TARGET/test-classes"
fi

# --- 3. framework stub. Debian's framework-res.apk is Android 10 (API 29); AARs built against newer
# SDKs reference e.g. android:lStar (API 31) or @android:color/system_neutral1_600. aapt cannot read
# android-all's API 35 resources.arsc, so build a tiny extra package "android" (id 0x01) holding only
# the missing public resources, with their real ids from android.R$<type> in the android-all jar.
STUB="$OUT/framework-stub.apk"
ANDROID_ALL=$(ls "$TARGET"/robolectric-deps/android-all-*.jar 2>/dev/null | head -1 || true)
if [ -n "$ANDROID_ALL" ] && { [ ! -f "$STUB" ] || [ "$ANDROID_ALL" -nt "$STUB" ]; }; then
  S="$OUT/framework-stub"; rm -rf "$S"; mkdir -p "$S/res/values"
  # what Debian's framework already has: "type/name"
  aapt dump resources "$FRAMEWORK_RES" 2>/dev/null | grep -oE 'spec resource 0x01[0-9a-f]{6} android:[a-z]+/[A-Za-z0-9_.]+' \
    | sed 's#.* android:##' | sort -u > "$S/have.txt"
  # what API 35 has (public R constants): "type/name id"; R.style fields have '_' where names have '.'
  # one javap run for all types (one JVM over the 190 MB jar), then "type/name id"
  types="attr id style string dimen color integer bool drawable array"
  javap -cp "$ANDROID_ALL" -constants $(for t in $types; do printf 'android.R$%s ' "$t"; done) 2>/dev/null \
    | awk '/^public final class android\.R\$/ { t=$4; sub(/.*\$/,"",t); sub(/ .*/,"",t); next }
           /static final int [A-Za-z0-9_]+ = [0-9]+;/ { n=$5; v=$7; sub(";","",v); if (t=="style") gsub(/_/,".",n); print t "/" n, v }' \
    > "$S/all.txt"
  awk 'NR==FNR{k[$1]=1; if ($1 ~ /^style\//) { u=$1; gsub(/_/,".",u); k[u]=1 } next} !($1 in k)' "$S/have.txt" "$S/all.txt" > "$S/missing.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  { echo "<resources>"
    awk '{split($1,a,"/"); t=a[1]; n=a[2]
      if (t=="attr") printf "  <attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n",n
      else if (t=="id") printf "  <item type=\"id\" name=\"%s\"/>\n",n
      else if (t=="style") printf "  <style name=\"%s\" parent=\"\"/>\n",n
      else if (t=="string") printf "  <string name=\"%s\">%s</string>\n",n,n
      else if (t=="dimen") printf "  <dimen name=\"%s\">0dp</dimen>\n",n
      else if (t=="color") printf "  <color name=\"%s\">#ff000000</color>\n",n
      else if (t=="integer") printf "  <integer name=\"%s\">0</integer>\n",n
      else if (t=="bool") printf "  <bool name=\"%s\">false</bool>\n",n
      else if (t=="drawable") printf "  <drawable name=\"%s\">#00000000</drawable>\n",n
      else if (t=="array") printf "  <array name=\"%s\"/>\n",n
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",t,n,$2}' "$S/missing.txt"
    echo "</resources>"; } > "$S/res/values/stub.xml"
  aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$STUB"
  echo "[android-res] framework stub: $(wc -l < "$S/missing.txt") public resources newer than $FRAMEWORK_RES"
fi
FRAMEWORK_EXTRA=${FRAMEWORK_EXTRA:-$STUB}

# --- 1. unpack AARs (resolution order: the app's direct deps first = higher overlay priority)
resdirs=(); packages=(); assetdirs=()
IFS=':' read -r -a aarfiles < "$TARGET/aar-list.txt" || true
for aar in "${aarfiles[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$AARS/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -x 'classes.jar' 'libs/*' 'jni/*' -d "$dir" 2>&1 | { grep -v "caution: excluded" || true; }
    [ -d "$dir/res" ] && bash "$TOOLS/fix-res.sh" "$dir/res" "$name"
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=("$dir/res"); fi
  [ -d "$dir/assets" ] && assetdirs+=("$dir/assets")
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # a library whose code uses R has a non-empty R.txt
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$dir/R.txt" ]; then packages+=("$p"); fi
done

# merged assets: app first (wins), then libraries
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets"/. "$OUT/assets"/
for a in "${assetdirs[@]}"; do cp -rn "$a"/. "$OUT/assets"/ 2>/dev/null || true; done

# no manifest merger: Robolectric gets the app's own manifest (library <provider>s etc. are not merged)
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# --- 4. aapt
args=(package -f -m --auto-add-overlay --no-version-vectors
      --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
      -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK_RES")
[ -f "$FRAMEWORK_EXTRA" ] && args+=(-I "$FRAMEWORK_EXTRA")
args+=(-J "$GEN" -F "$OUT/resources.ap_" -A "$OUT/assets" --output-text-symbols "$OUT")
[ -d "$BASEDIR/src/main/res" ] && args+=(-S "$BASEDIR/src/main/res")
for r in "${resdirs[@]}"; do args+=(-S "$r"); done

rm -rf "$GEN"; mkdir -p "$GEN"
echo "[android-res] aapt: app res + ${#resdirs[@]} library res dirs; R for $PKG and $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
# aapt warns on every lookup of a stub id in the real framework package: drop that noise
aapt "${args[@]}" 2> >(grep -vE 'is beyond type entryCount|is larger than entry count|Package not found for resource #01|typeSpec entry count inconsistent' >&2)
# aapt writes a javadoc table for every styleable into R.java: drop it
APP_R="$GEN/${PKG//.//}/R.java"
perl -0pi -e 's#/\*\*.*?\*/##gs; s#\n\s*\n#\n#g' "$APP_R"
# Library R classes (androidx.appcompat.R, ...): same final ids as the app's R, other package. aapt's
# --extra-packages writes exactly that, but takes ~0.4 s per package; copying the file is instant.
for p in ${extra//:/ }; do
  mkdir -p "$GEN/${p//.//}"
  sed "s/^package ${PKG//./\\.};/package $p;/" "$APP_R" > "$GEN/${p//.//}/R.java"
done

# --- 5. Robolectric binary-resources config
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
EOF
echo "[android-res] wrote $CFG/test_config.properties"
