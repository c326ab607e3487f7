#!/usr/bin/env bash
# Finds the largest set of Java files that compiles together, the way the build compiles them (no
# implicit sourcepath), and writes each file's own errors. With --apply it rewrites the exclude list of
# app.xml to the files outside that set. Run from the project root after a build (`mvn compile`), so that
# target/aar and the Kotlin classes exist. Output in target/fixpoint/.
set -euo pipefail
cd "$(dirname "$0")/.."
O=target/fixpoint
mkdir -p $O
mvn -q -o -pl :lovespouse -am org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
  -Dmdep.outputFile=$PWD/$O/cp.txt >/dev/null
# the Kotlin classes (MyApplication and its neighbours) from the last build
rm -rf $O/kt && mkdir -p $O/kt && (cd target/classes && find com/lantelor/lovespouse/base -name '*.class' | cpio -pdm ../../$O/kt 2>/dev/null)
bash build/aapt.sh "$PWD" "$PWD/$O" >/dev/null
find src/main/java stubs -name '*.java' ! -name 'R$mipmap.java' ! -name 'VariousInteractiveActivity$UiUpdateTask.java' | sort > $O/all.txt
cp $O/all.txt $O/in.txt
first=1
while true; do
  rm -rf $O/out && mkdir -p $O/out
  ( cat $O/in.txt; find $O/generated-sources/r -name '*.java' ) > $O/args.txt
  if javac -J-Xmx6g -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d $O/out \
       -cp "$(cat $O/cp.txt):$O/kt" -sourcepath $O/none @$O/args.txt > $O/javac.log 2>&1; then break; fi
  # the first round compiles everything: its log holds each file's own errors
  [ $first = 1 ] && cp $O/javac.log $O/own-errors.log && first=0
  grep -oE '^(src/main/java|stubs)/[^:]+\.java' $O/javac.log | sort -u > $O/bad.txt
  [ -s $O/bad.txt ] || { tail -5 $O/javac.log; exit 1; }
  comm -23 $O/in.txt $O/bad.txt > $O/in2.txt && mv $O/in2.txt $O/in.txt
  echo "$(wc -l < $O/in.txt) of $(wc -l < $O/all.txt) files compile so far"
done
echo "largest set: $(wc -l < $O/in.txt) of $(wc -l < $O/all.txt) files; own errors: $O/own-errors.log"
if [ "${1:-}" = --apply ]; then
  python3 - <<'PY'
import re
allf=[l.strip() for l in open('target/fixpoint/all.txt')]
inc=set(l.strip() for l in open('target/fixpoint/in.txt'))
exc=sorted(set(re.sub(r'^(src/main/java|stubs)/','',f) for f in allf if f not in inc))
s=open('app.xml').read()
a=s.index('<!-- EXCLUDES-BEGIN -->\n')+len('<!-- EXCLUDES-BEGIN -->\n'); b=s.index('            <!-- EXCLUDES-END -->')
s=s[:a]+''.join('            <exclude>%s</exclude>\n'%e for e in exc)+s[b:]
open('app.xml','w').write(s); print('exclude list:',len(exc),'files')
PY
fi
