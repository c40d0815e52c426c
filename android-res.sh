#!/usr/bin/env bash
# Android side of the Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin copied every AAR to target/aar/<scope>/<groupId>.<artifactId>-<version>.aar.
#  - classes.jar + libs/*.jar of each AAR -> target/classes (test-scope AARs -> target/test-classes)
#  - aapt: src/main/res + each AAR's res/ -> R.java for the app and for each AAR's manifest package
#    (target/generated-sources/r) and target/app.ap_ (the compiled resources and src/main/assets,
#    which Robolectric loads); the stand-ins' stubs/*/res join src/main/res
# Needs: apt-get install aapt android-framework-res unzip (see .ci/install-aapt.sh)
set -euo pipefail
T=target GEN=target/generated-sources/r X=target/aar-unpacked
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN" "$X"; mkdir -p "$GEN" "$X" "$T/classes" "$T/test-classes"

res=(-S src/main/res) pkgs=()
for r in stubs/*/res; do  # resources of the stand-ins in stubs/ (README)
  if [ -d "$r" ]; then res+=(-S "$r"); fi
done
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ]; then  # androidx.core 1.0.0 res == support-compat 28.0.0 res: aapt rejects the repeat
    h=$(cd "$d/res" && find . -type f | sort | xargs sha1sum | sha1sum)
    case " ${seen:-} " in *" $h "*) ;; *) seen="${seen:-} $h"; res+=(-S "$d/res") ;; esac
  fi
  if [ -s "$d/R.txt" ] || [ ! -e "$d/R.txt" ]; then  # no R class for AARs with an empty R.txt
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -A src/main/assets -F "$T/app.ap_"

