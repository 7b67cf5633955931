#!/bin/bash
# Recomputes build/excluded-sources.txt: starts from the piece files and R.java (or, with --keep,
# from the current list) and leaves out each file that fails to compile, until a clean build of
# the rest passes. Only [ERROR] lines count (Kotlin warnings also print file paths).
# usage: build/update-excluded.sh [--keep] [BUILD_DIR]
set -u
P=$(cd "$(dirname "$0")/.." && pwd); EX=$P/build/excluded-sources.txt
if [ "${1:-}" = "--keep" ]; then shift; else
  (cd $P/src/main/java && find . -name '*.[0-9].*' | sed 's#^\./##'; echo co/soldario/R.java) | sort -u > $EX
fi
BD=${1:-$P/target/excluded-check}; cd $P
for i in $(seq 1 40); do
  rm -rf $BD/classes; mvn -B -o compile -Dbuild.dir=$BD > $BD.log 2>&1; cp $BD.log $BD.$i.log
  if grep -q 'BUILD SUCCESS' $BD.log; then echo "builds after $i rounds; $(wc -l < $EX) sources left out"; exit 0; fi
  bad=$(grep -oE "^\[ERROR\] (file://)?$BD/src-build/[^:\[ ]+\.(kt|java)" $BD.log | sed "s#^\[ERROR\] ##; s#^file://##; s#^$BD/src-build/##" | sort -u)
  if [ -z "$bad" ]; then echo "fails outside the sources; see $BD.log"; exit 1; fi
  for f in $bad; do if [ -f $P/stubs/java/$f ]; then echo "a stand-in fails: $f"; exit 1; fi; done
  echo "round $i: leaving out $(echo "$bad" | wc -l)"
  echo "$bad" >> $EX; sort -u -o $EX $EX
done
exit 1
