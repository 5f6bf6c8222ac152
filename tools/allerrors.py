#!/usr/bin/env python3
"""Compile EVERYTHING (all sections but lib-copies and the R$drawable duplicate) once in the given checkout (default
.; the left-out list is restored afterwards) and write the errors per file, grouped by part, to target/all-errors.txt. The first-commit sources form one
big dependency cycle (LoveApplication, ActivityStack, UserSession... reach every part), so per-part tries
show the cycle, not the gaps: this report shows each file's real gaps. Kotlin errors come first; javac's
appear only once Kotlin compiles."""
import re,subprocess,collections,os,sys
OWN=True
W=os.path.abspath(sys.argv[1] if len(sys.argv)>1 else '.')
REPORT=W+'/target/all-errors.txt'
EX=W+'/tools/excluded-sources.txt'
orig=open(EX).read()
lines=orig.split('\n'); hdr=None; part={}; keep=[]
for l in lines:
    if l.startswith('## '): hdr=l[3:].strip(); keep.append(l); continue
    f=l.split('#')[0].strip()
    if f and not l.lstrip().startswith('#'):
        part[f]=hdr
        if hdr!='lib-copies' and 'R$drawable' not in f: continue
    keep.append(l)
open(EX,'w').write('\n'.join(keep))
try:
    r=subprocess.run(['mvn','-B','-q','compile'],cwd=W,capture_output=True,text=True)
finally:
    if OWN: open(EX,'w').write(orig)
out=r.stdout+r.stderr
open(W+'/target/all-errors.log','w').write(out)
rx=re.compile(r'target/src/(\S+?\.(?:kt|java))[:\s]?(?:\[?(\d+)[,:](\d+)\]?)?\s*(.*)')
errs=collections.OrderedDict()
for ln in out.split('\n'):
    if 'ERROR' not in ln and not ln.startswith('e:'): continue
    m=rx.search(ln)
    if m:
        e=f'{m.group(2)}: {m.group(4)[:240]}'
        errs.setdefault(m.group(1),[])
        if e not in errs[m.group(1)]: errs[m.group(1)].append(e)
byp=collections.defaultdict(list)
for f,e in errs.items(): byp[part.get(f,'(new file)')].append((f,e))
phase='kotlin' if any(f.endswith('.kt') for f in errs) else 'javac'
with open(REPORT,'w') as fo:
    fo.write(f'# all-in compile of main {subprocess.run(["git","-C",W,"rev-parse","--short","HEAD"],capture_output=True,text=True).stdout.strip()} (phase: {phase}); {len(errs)} files with errors; rc={r.returncode}\n')
    for p in sorted(byp):
        fo.write(f'\n## {p} ({len(byp[p])} files)\n')
        for f,e in byp[p]:
            fo.write(f+'\n'+''.join('    '+x+'\n' for x in e[:25]))
    if not errs: fo.write(out[-3000:])
print(open(REPORT).readline(), {p:len(v) for p,v in byp.items()})
