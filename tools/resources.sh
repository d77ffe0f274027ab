#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aar (and target/test-aar) on the class path,
# then links the app's resources with the AARs' through Debian's aapt: R.java for the app and for
# each library package, and the resource apk that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
for aar in $T/aar/*.aar; do
  unzip -qo "$aar" classes.jar -d $T/aar-tmp && unzip -qo $T/aar-tmp/classes.jar -d $T/classes || true
  rm -rf $T/aar-tmp
done
for aar in $T/test-aar/*.aar; do
  unzip -qo "$aar" classes.jar -d $T/aar-tmp && unzip -qo $T/aar-tmp/classes.jar -d $T/test-classes || true
  rm -rf $T/aar-tmp
done
res_args=(-S src/main/res)
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  if unzip -Z1 "$aar" | grep '^res/' >/dev/null; then
    rm -rf "$T/aar-res/$name" && unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$T/aar-res/$name"
    # aapt (v1) wants @+id for an id that a layout names before it is declared.
    find "$T/aar-res/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    # aapt (v1) knows neither <id name=".."/> nor an attribute listed twice in one styleable.
    for v in "$T/aar-res/$name"/res/values*/values*.xml; do
      sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$v"
      sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$v"
      awk '/<declare-styleable/{delete seen} /<attr [^>]*\/>/{match($0,/name="[^"]*"/); k=substr($0,RSTART,RLENGTH); if(seen[k]++)next} {print}' "$v" > "$v.tmp" && mv "$v.tmp" "$v"
    done
    res_args+=(-S "$T/aar-res/$name/res")
    packages+=("$(grep -o 'package="[^"]*"' "$T/aar-res/$name/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selrotra.emilia_german
PROPS
