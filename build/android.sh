#!/bin/bash
# Android steps Maven has no plugin for, run by the pom before compiling (argument: target folder):
# unpacks the AARs that copy-dependencies put in target/aar, puts their classes on the class paths,
# makes R with Debian's aapt (app resources first, then each AAR's) and Robolectric's test config.
set -e
T=$1
B=$(cd "$T/.." && pwd)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for a in "$T"/aar/$scope/*.aar; do
    [ -f "$a" ] || continue
    d=$T/aar-x/$(basename "$a" .aar)
    [ -d "$d" ] || { mkdir -p "$d.tmp" && unzip -qo "$a" -d "$d.tmp" && mv "$d.tmp" "$d"; }
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  done
done
res=()
for d in $(ls -d "$T"/aar-x/com.android.support.*/res 2>/dev/null | sort); do res+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$B/src/main/res" "${res[@]}" \
  --extra-packages com.cyvatix.car:com.cyvatix.common:com.cyvatix.dealer:android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout:android.support.compat:android.support.transition \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# @BindView in the car package names R2 (final ids, as aapt's R already are)
sed 's/public final class R /public final class R2 /' "$T/generated-sources/r/com/cyvatix/car/R.java" \
  > "$T/generated-sources/r/com/cyvatix/car/R2.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.cyvatix.xygoodcar
PROPS
