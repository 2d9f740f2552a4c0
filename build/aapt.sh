#!/bin/bash
# Makes R.java for the app and each support library, and the resource table Robolectric loads.
set -e
cd "$(dirname "$0")/.."
out=target/generated-sources/r
mkdir -p "$out" target/classes
res=(-S src/main/res)
pkgs=com.velromex:lib.frame
for f in target/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# Test-only AARs (androidx.test, which Robolectric needs) go on the test class path.
mkdir -p target/test-classes
for f in target/aar-test/*.aar; do
  [ -f "target/aar/${f##*/}" ] && continue
  unzip -qo "$f" classes.jar -d "${f%.aar}"
  unzip -qo "${f%.aar}/classes.jar" -d target/test-classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F target/resources.ap_
