#!/usr/bin/env bash
# Unpacks the support library AARs, makes every R class and the binary resource package with
# Debian's aapt, and writes the config Robolectric reads to find the app's resources.
set -euo pipefail
base="$1"
target="$base/target"
cd "$target"
rm -rf aar-unpacked && mkdir -p aar-unpacked classes test-classes/com/android/tools generated-sources/r
packages=()
resources=()
for aar in aars/*.aar; do
    dir="aar-unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$target/$aar")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd classes && jar xf "$target/$jar"); fi
    done
done
for aar in test-aars/*.aar; do
    dir="aar-unpacked/test-$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$target/$aar")
    if [ -f "$dir/classes.jar" ]; then (cd test-classes && jar xf "$target/$dir/classes.jar"); fi
done
rm -rf classes/META-INF test-classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${resources[@]}" --extra-packages "$extra" \
    -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=renritor.app.rtovehicalinfo
PROPS
