#!/bin/sh
# aapt step (run by exec-maven-plugin in generate-sources, from the project dir):
#  1. unpack every AAR that copy-dependencies put in target/aar/main (app) and target/aar/test (tests);
#  2. ONE aapt run over src/main/res + each main AAR's res/ -> R.java for com.example.app and for each
#     AAR's package (read from its AndroidManifest.xml) + target/app-resources.apk (what Robolectric loads);
#  3. unpack each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes).
# $1 = framework-res.apk to link against (-I).
set -e
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/generated-sources/r $T/classes $T/test-classes $T/aar/x
RES="-S src/main/res"
# the packages the code imports R from (the manifest's package, com.renvenix.x431.diag, gets its R anyway);
# AAR packages are appended. A package whose R.java is in src/main/java keeps that first-commit R: no R is made for it.
PKGS="com.us.evtavo:com.fenrerix.video:com.zenmeno.core:com.evratix.baseproject:com.us.thinkcarpro:com.renvenix.bluetooth:com.github.iielse.imageviewer:com.renvenix.baselib:com.renvenix.diagnosemodule:com.evtavo.thinkim:skin.support"
own_r() { [ -f "src/main/java/$(echo "$1" | tr . /)/R.java" ]; }
for a in $T/aar/main/*.aar $T/aar/test/*.aar; do
  [ -f "$a" ] || continue
  d=$T/aar/x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=$T/classes
  case $a in
    */test/*) out=$T/test-classes ;;
    *)  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
        [ -n "$pkg" ] || { echo "no package in $a" >&2; exit 1; }
        case ":$PKGS:" in *":$pkg:"*) ;; *) own_r "$pkg" || PKGS="$PKGS:$pkg" ;; esac
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
          # aapt2-isms that aapt (v1) rejects, rewritten to their aapt1 spelling (same resources):
          #  <id name="x"/>  -> <item type="id" name="x"/>   (savedstate 1.1, lifecycle 2.3: "Found tag id where item is expected")
          #  <attr name="android:x" format="..."/> inside a styleable -> no format (constraintlayout 2.1: "already been defined")
          find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
            -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
          #  "@id/x" used before its "@+id/x" in a layout (material 1.4: "No resource found") -> "@+id/x"
          find "$d/res" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
          RES="$RES -S $d/res"
        fi ;;
  esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # META-INF/*.kotlin_module must stay: kotlinc needs it to see top-level functions (viewModelScope, lifecycleScope)
    unzip -qqo "$j" -d $out
  done
  rm -f $out/META-INF/MANIFEST.MF
done
echo "aapt: $(echo $RES | wc -w | awk '{print $1/2}') res dirs, packages: $PKGS"
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I "$FW" -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/app-resources.apk
