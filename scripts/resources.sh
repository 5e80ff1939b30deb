#!/bin/sh
# Expands each AAR that the build copied to target/aar: its classes go to target/classes, its res
# and package to aapt. aapt then makes R for this project's packages and for each AAR, and packs
# target/resources.ap_, the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
rm -rf target/aar-expanded target/generated-sources/r
mkdir -p target/aar-expanded target/classes target/generated-sources/r
res="-S src/main/res -S stubs/res"
packages="mx.dramerio.sdk.unity:com.evdarix.songpickerlib"
for aar in target/aar/*.aar; do
    dir="target/aar-expanded/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        # aapt 1 reads <id name=.../> only as <item type="id" name=.../>.
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
    fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $res \
    --extra-packages "$packages" -J target/generated-sources/r -F target/resources.ap_
