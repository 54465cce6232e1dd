#!/bin/sh
# Starts the stand-in server in server/ with one part's plug-in jar in server/plugins: ./start.sh 001 or ./start.sh 002
set -e
cd "$(dirname "$0")"
part=${1:?"which part: ./start.sh 001 or ./start.sh 002"}
mkdir -p server/plugins
rm -f server/plugins/PrefixSystem-*.jar
cp "${part}_prefixsystem/target/PrefixSystem-$part.jar" server/plugins/
cd server
exec java -jar ../stubs/target/stubs.jar
