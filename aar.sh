#!/usr/bin/env bash
# Run by the build with every AAR dependency: puts their classes in target/classes, then aapt builds
# R for the app and each library, and target/resources.apk, which Robolectric reads.
set -eu
rm -rf target/aar target/r && mkdir -p target/classes target/r target/aar
res=() packages=()
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  [ -d "$dir/res" ] || continue
  # aapt reads <id name=.../> only as <item type="id" name=.../>
  grep -rl '<id ' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -J target/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d target/classes $(find target/r -name R.java)
