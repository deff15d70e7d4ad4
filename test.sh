#!/usr/bin/env bash
# Installs what Maven can't (aapt, Debian's framework-res.apk, unzip), then builds the app and runs its tests.
# Extra arguments go to Maven, e.g. ./test.sh -Dtest=SplashScreenTest
set -e
cd "$(dirname "$0")"
missing=
command -v aapt >/dev/null || missing="$missing aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing="$missing android-framework-res"
command -v unzip >/dev/null || missing="$missing unzip"
command -v mvn >/dev/null || missing="$missing maven"
if [ -n "$missing" ]; then
	apt-get update -qq && apt-get install -y -qq $missing
fi
mvn -B test "$@"
