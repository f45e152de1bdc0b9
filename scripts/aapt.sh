#!/bin/sh
# Build step run by Maven in generate-sources: unpacks each AAR that Maven copied to target/aars, puts its classes
# on the class path (target/classes) and links the app's and the libraries' resources with aapt, which writes every
# R.java and the resource table target/resources.ap_ that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
RES=""
PACKAGES=""
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES="$RES -S $dir/res"
        PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
# aapt (v1) refuses a format given again on an android: attr inside constraintlayout's declare-styleables.
sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' target/aar/*/res/values/values.xml
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PACKAGES#:}" \
    -J target/generated-sources/r -F target/resources.ap_
