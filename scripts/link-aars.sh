#!/bin/sh
# Called by the build (maven-antrun-plugin) with every resolved .aar: unpacks each into
# target/aar/<name>/, puts its classes into target/classes, then links the app's and the
# libraries' resources with Debian's aapt into target/app.ap_ and the R classes.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res=""
packages=""
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="$packages${packages:+:}$package"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res \
  --extra-packages "$packages" \
  -J target/generated-sources/r \
  -F target/app.ap_
