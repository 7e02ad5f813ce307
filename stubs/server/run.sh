#!/bin/bash
# 编译并启动招聘服务端的替身: bash stubs/server/run.sh [端口] [构建目录]
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=${1:-18080}
out=${2:-$here/target}
mvn -q -f "$here/pom.xml" -Dbuild.dir="$out" compile dependency:build-classpath -Dmdep.outputFile="$out/cp.txt"
# 自签名证书 (www.jobs.example), 测试的 JVM 以它为 javax.net.ssl.trustStore
[ -f "$out/jobs.p12" ] || keytool -genkeypair -alias jobs -keyalg RSA -keysize 2048 -validity 3650 \
	-dname CN=www.jobs.example -ext SAN=dns:www.jobs.example -storetype PKCS12 \
	-keystore "$out/jobs.p12" -storepass changeit -keypass changeit
exec java -cp "$out/classes:$(cat "$out/cp.txt")" server.JobsServer "$port" "$here/data.json" "$out/jobs.p12"
