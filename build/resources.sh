#!/usr/bin/env bash
# Unpacks the AARs (target/aars) under target/aar, makes R.java and the resource apk with Debian's aapt from src/main/res and the unpacked AARs' res,
# and tells Robolectric where they are (com/android/tools/test_config.properties on the test class path).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=${1:-$root/target}
gen=$t/generated-sources/r
mkdir -p "$gen" "$t/test-classes/com/android/tools" "$t/no-sourcepath" "$t/assets"
res=() packages=()
for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ "$d/classes.jar" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages+=("$p")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=$t/assets
[ -d "$root/src/main/assets" ] && assets=$root/src/main/assets
old_r=$({ cat "$gen/com/talnelia/fenbeitong/R.java" 2>/dev/null || true; } | md5sum)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
# The compiler inlines R's ids: when they change, nothing compiled against the old ones may stay.
if [ "$old_r" != "$(md5sum < "$gen/com/talnelia/fenbeitong/R.java")" ]; then
  rm -rf "$t/classes" "$t/test-classes" "$t/maven-status"
  mkdir -p "$t/test-classes/com/android/tools"
fi
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.talnelia.fenbeitong
PROPS
