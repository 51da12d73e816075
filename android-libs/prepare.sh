#!/usr/bin/env bash
# Unpacks the AAR libraries listed in <target>/aars.txt: their classes go into <target>/classes (this
# module's jar), their res/ is linked together with the app's res by Debian's aapt2 into
# <target>/resources.ap_, the resource package Robolectric loads, and the libraries' R classes are
# generated. The app's own R is the committed src/main/java/com/bellalia/gam/R.java.
set -euo pipefail
target=$1
main=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
flat=$work/flat
mkdir -p "$flat" "$classes/META-INF/services" "$gen"

packages=()
IFS=: read -ra aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
    dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/services/*' 2>/dev/null
        # Service registrations of several libraries are merged, not overwritten.
        rm -rf "$dir/services"
        unzip -q -o "$jar" 'META-INF/services/*' -d "$dir/services" 2>/dev/null || true
        for service in "$dir"/services/META-INF/services/*; do
            if [ -f "$service" ]; then
                { cat "$service"; echo; } >> "$classes/META-INF/services/$(basename "$service")"
            fi
        done
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$flat/$(basename "$dir").zip"
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt2 compile --dir "$main/res" -o "$work/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$main/AndroidManifest.xml" --auto-add-overlay \
    --extra-packages "$extra" --java "$gen" -o "$target/resources.ap_" "$work/app.zip" "$flat"/*.zip
rm -f "$gen/com/bellalia/gam/R.java"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=com.bellalia.gam
PROPERTIES
