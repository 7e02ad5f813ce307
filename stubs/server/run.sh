#!/bin/bash
# 编译并启动招聘服务端的替身: bash stubs/server/run.sh [端口] [构建目录]
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=${1:-18080}
out=${2:-$here/target}
mvn -q -f "$here/pom.xml" -Dbuild.dir="$out" compile dependency:build-classpath -Dmdep.outputFile="$out/cp.txt"
exec java -cp "$out/classes:$(cat "$out/cp.txt")" server.JobsServer "$port" "$here/data.json"
