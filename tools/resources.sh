#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the compile and test
# classpaths, and packages the app's resources and assets with Debian's aapt into the resource
# apk that Robolectric loads. Usage: resources.sh <target dir>
set -e
T=$1
P=$(dirname "$T")
GEN=$T/generated-sources/r
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/classes" "$GEN" "$T/test-config/com/android/tools"

unpack() { # unpack <aar> <classes dir>
    local d=$T/aar/$(basename "$1" .aar)
    [ -d "$d" ] && return 0
    mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    return 0
}

RES=()
PKGS=()
for a in "$T"/aars/main/*.aar; do
    unpack "$a" "$T/classes"
    d=$T/aar/$(basename "$a" .aar)
    if [ -d "$d/res" ]; then
        # aapt 1 rejects the <id name="x"/> shorthand
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        RES+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # these two keep hand-written R classes in src/main/java
        case $pkg in androidx.drawerlayout|androidx.lifecycle.runtime) ;; *) PKGS+=("$pkg") ;; esac
    fi
done
# Robolectric's own AARs (androidx.test) are needed at test run time only
for a in "$T"/aars/test/*.aar; do
    unpack "$a" "$T/classes"
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" -S "$P/src/main/res" "${RES[@]}" \
    -A "$P/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
# the hand-kept com.dalneVan.R compiles instead
rm -f "$GEN/com/dalneVan/R.java"

cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_custom_package=com.dalneVan
EOF
