#!/usr/bin/env bash
# Makes the backend stand-in's self-signed TLS certificate for its three host names (once per
# build directory): target/backend.p12 for the server, target/backend-trust.p12 for the app's JVM.
set -euo pipefail
cd target
[ -f backend-trust.p12 ] && exit 0
rm -f backend.p12 backend.cer
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
    -ext SAN=dns:backend.example,dns:videos.example,dns:ads-config.example \
    -keystore backend.p12 -storetype PKCS12 -storepass changeit
keytool -exportcert -alias backend -keystore backend.p12 -storepass changeit -file backend.cer
keytool -importcert -noprompt -alias backend -file backend.cer \
    -keystore backend-trust.p12 -storetype PKCS12 -storepass changeit
