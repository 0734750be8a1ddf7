#!/bin/bash
# Membuka setiap AAR: kelasnya masuk ke target/classes, res-nya ikut dibuat R oleh aapt.
# Lalu menulis test_config.properties agar Robolectric menemukan manifest dan resources.ap_.
set -e
cd "$(dirname "$0")"
ROOT=$(pwd)
T=$ROOT/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
PAKET=()
for f in "$T"/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    fi
    if [ -d "$d/res" ]; then
        RES+=(-S "$d/res")
    fi
    PAKET+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${PAKET[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROP
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=studio.torvavia.expertdiagnosa
PROP
