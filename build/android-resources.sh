#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their resources are merged with the app's by aapt, which writes R for the app and
# for each library package that uses its own R, and the resource apk that Robolectric loads.
# Usage: build/android-resources.sh <framework-res.apk>
set -euo pipefail
framework_res="$1"
target=target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"

for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
done

# With several -S the first match wins: the app's resources, then the libraries, dependents before
# their dependencies (a library's R.txt also lists its dependencies' entries, so largest first).
res_args=(-S src/main/res)
for txt in $(ls -S "$target"/aar/*/R.txt); do
    dir=$(dirname "$txt")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework_res" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
