#!/bin/bash
mvn -q -f stubs install && mvn -q package || exit 1
rm -rf plugins && mkdir plugins && cp target/fart-1.0.jar plugins
out=$({ printf '%s\n' fart /fart /toilet /poop /setlang '/setlang sv' /diarrhea; sleep 20
  printf '%s\n' /diarrhea /diarrhea /quit; sleep 2; printf '%s\n' /diarrhea stop
} | mvn -q -f stubs exec:java -Dexec.args=plugins/fart-1.0.jar)
check() {
  n=$(grep -c "$2" <<< "$out")
  ((n >= $1)) && ((++passed)) || { ((++failed)); echo "FAILED: $n x $2"; }
}
check 1 '^Only players'
check 20 'red=0, green=255'
check 30 'blue=255'
check 1 'You pooped'
check 1 'Usage: /setlang'
check 2 'Du bajsade'
check 1 'Diarrén är slut'
check 3 'Diarré!'
echo "$((passed)) passed, $((failed)) failed"
((failed == 0))
