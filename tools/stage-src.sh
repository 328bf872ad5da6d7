#!/usr/bin/env bash
# Copies the compiled source set to OUT_DIR, the source root that kotlinc and javac compile:
# src/main/java less the library internals that the first commit carries and no job reaches
# (they stay in the repository, out of the build): Play billing, ML Kit, measurement and datatransport
# internals (app/tasks, app/billing, app/telemetry/records, app/task/core but UtilsKt, c/c,
# com/google/android/gms/vision), the in-tree copies of cicerone (com/github/terrakok/cicerone) and
# of assent's AssentResult (com/afollestad): the served libraries replace them, RevenueCat's log
# helper (MessageFormatter) and the data-binding compiler's mapper (the app uses view binding).
# usage: stage-src.sh SRC_DIR OUT_DIR
set -euo pipefail
SRC=$1; OUT=$2

compiled() {
  case "$1" in
    app/tasks/*|app/billing/*|c/c/*|com/github/terrakok/cicerone/*) return 1 ;;
    com/taltato/animate/DataBinderMapperImpl.java|app/animate/media/MessageFormatter.java) return 1 ;;
    com/afollestad/*|com/google/android/gms/vision/*) return 1 ;;
    app/task/core/UtilsKt.java) return 0 ;;
    app/task/core/*) return 1 ;;
    app/telemetry/records/PhotoRecord.kt|app/telemetry/records/RangeUtils.kt) return 0 ;;
    app/telemetry/records/*) return 1 ;;
  esac
  return 0
}

rm -rf "$OUT"; mkdir -p "$OUT"
n=0
while IFS= read -r f; do
  f=${f#./}
  compiled "$f" || continue
  mkdir -p "$OUT/$(dirname "$f")"; cp -p "$SRC/$f" "$OUT/$f"; n=$((n+1))
done < <(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \))
echo "[stage-src] $n source files -> $OUT"
