#!/usr/bin/env bash
# Resource step of the Maven build (called by pom.xml with the target directory, the AARs copied
# to target/aars): unpacks each AAR with its classes into target/classes, compiles src/main/res
# together with every AAR's res into the resource APK, writes the R classes of the app, of lib_res
# and of each AAR's package, and tells Robolectric where they are.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk

res=(-S src/main/res)
packages=com.quavoro.operation.lib_res
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar"
    unzip -q -o "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
        fi
    done
    if [ -d "$aar/res" ]; then
        res+=(-S "$aar/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)
    packages="$packages:$package"
done

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.quavoro.operation.android
PROPERTIES
