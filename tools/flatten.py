#!/usr/bin/env python3
"""Flatten the androidx/AAR dependency closure the way Gradle would (highest version wins),
reading POMs from ~/.m2 and fetching missing POMs with mvn. Emits pom <dependency> XML.
usage: flatten.py KOTLIN_VERSION main.txt test.txt > deps.xml   (files: one g:a:v per line)"""
import os, re, subprocess, sys
from concurrent.futures import ThreadPoolExecutor
REPO = os.path.expanduser('~/.m2/repository')
FLAT = ('androidx.', 'com.google.android.material', 'io.coil-kt', 'com.google.accompanist', 'com.google.android.gms', 'jp.co.cyberagent', 'com.jakewharton')
KOTLIN = sys.argv[1]
# pins: (group, artifact-regex) -> version, applied to every request of that artifact
PINS = [(l.split()[0], l.split()[1], l.split()[2]) for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'pins.txt')).read().splitlines() if l.strip() and not l.startswith('#')]
DROP = [l.split()[1:] for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'pins.txt')).read().splitlines() if l.startswith('#drop ')]
def pin(g, a, v):
    for pg, pa, pv in PINS:
        if g == pg and re.fullmatch(pa, a): return pv
    return v
def dropped(g, a): return any(g == dg and re.fullmatch(da, a) for dg, da in DROP)

def flat(g): return any(g == p or g.startswith(p) for p in FLAT)
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            rank = 0 if re.match(r'(alpha|beta|rc|dev)', p, re.I) else 1
            out.append((rank, 0, p))
    out.append((1.5, 0, ''))
    return out
def pomfile(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(coords):
    def one(c):
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={c}:pom', '-Dtransitive=false'],
                           capture_output=True)
        return c, r.returncode
    with ThreadPoolExecutor(6) as ex:
        return [c for c, rc in ex.map(one, coords) if rc != 0]
def tag(d, k):
    m = re.search(rf'<{k}>\s*(.*?)\s*</{k}>', d, re.S); return m.group(1) if m else ''
def parse(g, a, v):
    t = open(pomfile(g, a, v)).read()
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    dm = {}
    m = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', t, re.S)
    if m:
        for d in re.findall(r'<dependency>(.*?)</dependency>', m.group(1), re.S):
            dm[(tag(d, 'groupId'), tag(d, 'artifactId'))] = tag(d, 'version')
        t = t.replace(m.group(0), '')
    packaging = tag(re.sub(r'<dependencies>.*', '', t, flags=re.S), 'packaging') or 'jar'
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', t, re.S):
        dg, da, dv, sc = tag(d, 'groupId'), tag(d, 'artifactId'), tag(d, 'version'), tag(d, 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or tag(d, 'optional') == 'true': continue
        dv = dv.strip('[]') or dm.get((dg, da), '')
        if not dv and dg == 'org.jetbrains.kotlin': dv = KOTLIN
        if '${' in dv or not dv: print(f'WARN {g}:{a}:{v} dep {dg}:{da} version {dv!r}', file=sys.stderr); continue
        if dropped(dg, da): continue
        deps.append((dg, da, pin(dg, da, dv), tag(d, 'type') or 'jar'))
    # KMP root: no own artifact, redirects to -android / -jvm variant
    redirect = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in deps)
    return packaging, redirect, deps

def closure(roots):
    while True:
        best, missing, info = {}, set(), {}
        queue = list(roots)
        for g, a, v in roots: best[(g, a)] = v
        seen = set()
        while queue:
            g, a, v = queue.pop()
            if best.get((g, a)) != v or (g, a, v) in seen: continue
            seen.add((g, a, v))
            if not flat(g): continue
            if not os.path.exists(pomfile(g, a, v)): missing.add(f'{g}:{a}:{v}'); continue
            info[(g, a, v)] = parse(g, a, v)
            for dg, da, dv, _ in info[(g, a, v)][2]:
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    best[(dg, da)] = dv; queue.append((dg, da, dv))
        if not missing: return best, info
        print(f'fetching {len(missing)} poms', file=sys.stderr)
        bad = fetch(sorted(missing))
        if bad: sys.exit('NOT SERVED: ' + ' '.join(bad))

def read(f): return [tuple(l.split(':')[:3]) for l in open(f).read().split() if l and not l.startswith('#')]
main, test = read(sys.argv[2]), read(sys.argv[3])
mb, mi = closure(main)
tb, ti = closure(main + test)
def emit(best, info, scope, skip=()):
    for (g, a), v in sorted(best.items()):
        if (g, a) in skip and skip[(g, a)] == v: continue
        if (g, a) in skip: print(f'WARN test bumps {g}:{a} {skip[(g,a)]} -> {v}', file=sys.stderr)
        if not flat(g):
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                  f'{"" if scope=="compile" else "<scope>"+scope+"</scope>"}</dependency>'); continue
        pk, redirect, _ = info[(g, a, v)]
        if redirect: continue
        typ = 'aar' if pk == 'aar' else 'jar'
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
              f'{"<type>aar</type>" if typ=="aar" else ""}'
              f'{"" if scope=="compile" else "<scope>"+scope+"</scope>"}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
print('    <!-- main (generated by tools/flatten.py) -->')
emit({k: tb.get(k, v) for k, v in mb.items()}, ti, 'compile')
print('    <!-- test (generated by tools/flatten.py) -->')
emit(tb, ti, 'test', skip={k: tb.get(k, v) for k, v in mb.items()})
