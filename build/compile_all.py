#!/usr/bin/env python3
"""Whole-tree compile, for planning: compiles every file under src/main/java and stubs/ at once against
the build's class path (run `mvn -q package -DskipTests` once first) and an R made afresh from src/main/res,
writes every compiler error to app/target/whole-tree-errors.txt (or --out FILE) and prints a summary: errors per part (shared/gaps/parts.tsv) and
each class or member the compiler can't find, with the files that use it. Never fails.
  --fixpoint   also finds the largest set of src/main/java files that compile together and prints it
               (one path a line, as build/compile-list.txt takes it)."""
import collections, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'app', 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')

def java_files(d):
    out = []
    for base, _, files in os.walk(d):
        out += [os.path.join(base, f) for f in files if f.endswith('.java')]
    return sorted(out)

def javac(files):
    cp = open(os.path.join(TARGET, 'classpath.txt')).read().strip()
    out = tempfile.mkdtemp(prefix='wholetree', dir=TARGET)
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False, dir=TARGET) as f:
        f.write('\n'.join('"%s"' % p for p in files))
        args = f.name
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=GENERATE', '-proc:none', '-d', out,
                        '-cp', cp, '@' + args], capture_output=True, text=True)
    subprocess.run(['rm', '-rf', out, args])
    return r.stdout + r.stderr

ERR = re.compile(r'^(/\S+\.java):(\d+): error: (.*)$')

def parse(text):
    errs, cur = [], None
    for line in text.splitlines():
        m = ERR.match(line)
        if m:
            cur = [m.group(1), int(m.group(2)), m.group(3), []]
            errs.append(cur)
        elif cur is not None:
            cur[3].append(line)
    return errs

def main():
    stubs = java_files(os.path.join(ROOT, 'stubs')) if os.path.isdir(os.path.join(ROOT, 'stubs')) else []
    rdir = tempfile.mkdtemp(prefix='r', dir=TARGET)
    subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'aapt.py'), os.path.join(ROOT, 'src', 'main'),
                    os.path.join(ROOT, 'libs', 'target', 'aar'), rdir, os.path.join(rdir, 'r.ap_')])
    gen = java_files(rdir)
    src = java_files(SRC)
    text = javac(src + stubs + gen)
    out = sys.argv[sys.argv.index('--out') + 1] if '--out' in sys.argv else os.path.join(TARGET, 'whole-tree-errors.txt')
    with open(out, 'w') as f:
        f.write(text)
    errs = parse(text)
    parts = {}
    pt = os.path.join(ROOT, '..', 'shared', 'gaps', 'parts.tsv')
    if os.path.exists(pt):
        for line in open(pt, encoding='utf-8'):
            if not line.startswith('#') and '\t' in line:
                part, path = line.rstrip('\n').split('\t')[:2]
                parts[os.path.join(ROOT, path)] = part
    per_part = collections.Counter(parts.get(e[0], 'stubs' if '/stubs/' in e[0] else 'new') for e in errs)
    missing = collections.defaultdict(set)
    for path, _, msg, rest in errs:
        if msg.startswith('cannot find symbol') or msg.startswith('package ') and msg.endswith('does not exist'):
            sym = next((l.strip()[len('symbol:'):].strip() for l in rest if l.strip().startswith('symbol:')), msg)
            loc = next((l.strip()[len('location:'):].strip() for l in rest if l.strip().startswith('location:')), '')
            if loc.startswith(('class ', 'interface ', 'variable ')) and not sym.startswith('class '):
                sym = sym + '  in ' + loc
            missing[sym].add(os.path.relpath(path, ROOT))
    files = len({e[0] for e in errs})
    print('whole-tree compile: %d errors in %d files (all in %s)' % (len(errs), files, out))
    for part, n in sorted(per_part.items()):
        print('  %-16s %6d errors' % (part, n))
    print('not found (%d names):' % len(missing))
    for sym, users in sorted(missing.items(), key=lambda kv: -len(kv[1])):
        print('  %s  <- %d: %s' % (sym, len(users), ', '.join(sorted(os.path.basename(u)[:-5] for u in users)[:6])))
    if '--fixpoint' in sys.argv:
        good = list(src)
        while True:
            text = javac(good + stubs + gen)
            bad = {e[0] for e in parse(text)}
            if not bad & set(good):
                if ' error' in text:
                    print(text[-3000:])
                    sys.exit('fixpoint: javac failed without a file to blame')
                break
            good = [f for f in good if f not in bad]
        with open(os.path.join(TARGET, 'fixpoint.txt'), 'w') as f:
            f.write(''.join(os.path.relpath(p, SRC) + '\n' for p in good))
        own = collections.defaultdict(list)
        for path, line, msg, _ in errs:
            own[path].append('%d: %s' % (line, msg))
        with open(os.path.join(ROOT, 'build', 'out-of-build.txt'), 'w') as f:
            f.write('# Files of src/main/java outside the build, and why (written by build/compile_all.py --fixpoint).\n'
                    '# "own errors" are compiler errors in the file itself (the first is shown); "needs" means the file\n'
                    '# compiles but uses classes that are themselves outside the build.\n')
            kept = set(good)
            for p in src:
                if p not in kept:
                    why = ('own errors: %d, first at %s' % (len(own[p]), own[p][0])) if own[p] else 'needs classes outside the build'
                    f.write('%s\t%s\n' % (os.path.relpath(p, SRC), why))
        print('fixpoint: %d files compile together (app/target/fixpoint.txt)' % len(good))
    subprocess.run(['rm', '-rf', rdir])

if __name__ == '__main__':
    main()
