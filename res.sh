#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries: R.java for every package, the resource
# table for Robolectric, and each library's classes unpacked into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aars out=target/res gen=target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" target/classes
res=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
done
log=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2>&1) || { echo "$log"; exit 1; }
echo "$log" | grep -v 'libpng warning' || true
