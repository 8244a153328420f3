#!/bin/sh
# Run by Maven in generate-sources. Debian's aapt makes R and target/app.ap_ from src/main/res and
# the resources of the AARs that Maven copied to target/aar; the AARs' classes go to target/classes,
# as Maven puts no AAR on a class path.
set -e
cd "$(dirname "$0")/target"
res=""
packages=""
mkdir -p classes generated-sources/r
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J generated-sources/r \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
