#!/usr/bin/env python3
"""Run in a worktree's root. Takes files off tools/excluded-sources.txt, compiles (mvn compile), puts back
every taken file that has an error, and repeats until the build compiles.
  trycompile.py --part core --part chat      # try all files of these '## part' sections
  trycompile.py path/A.kt 'chat/**'          # try these (paths relative to src/main/java, globs ok)
  trycompile.py                              # just compile, show errors
Report of the errors of each file put back: target/trycompile-report.txt (first error round of each file)."""
import sys,re,subprocess,fnmatch,collections,os
EX='tools/excluded-sources.txt'
args=sys.argv[1:]; parts=[]; pats=[]
i=0
while i<len(args):
    if args[i]=='--part': parts.append(args[i+1]); i+=2
    else: pats.append(args[i]); i+=1
lines=open(EX,encoding='utf-8').read().split('\n')
isf=lambda l:l.strip() and not l.lstrip().startswith('#')
key=lambda l:l.split('#')[0].strip()
hdr=None; cand={}  # file -> header
for l in lines:
    if l.startswith('## '): hdr=l[3:].strip(); continue
    if not isf(l): continue
    f=key(l)
    if hdr in parts or any(fnmatch.fnmatch(f,p) for p in pats): cand[f]=hdr
def write(excl_set):
    out=[]
    for l in lines:
        if isf(l) and key(l) in cand and key(l) not in excl_set: continue
        out.append(l)
    open(EX,'w',encoding='utf-8').write('\n'.join(out))
back=set(); report=collections.OrderedDict()
rx=re.compile(r'target/src/(\S+?\.(?:kt|java))[:\s]?(?:\[?(\d+)[,:](\d+)\]?)?\s*(.*)')
for rnd in range(40):
    write(back)
    r=subprocess.run(['mvn','-B','-q','compile'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    if r.returncode==0:
        print(f'round {rnd}: compiles. taken off: {len(cand)-len(back)}, put back: {len(back)}'); break
    errs=collections.defaultdict(list)
    for ln in out.split('\n'):
        if 'ERROR' not in ln and not ln.startswith('e:'): continue
        m=rx.search(ln)
        if m: errs[m.group(1)].append(f'{m.group(2)}: {m.group(4)[:300]}')
    newc=[f for f in errs if f in cand and f not in back]
    other=[f for f in errs if f not in cand]
    if other or not newc:
        print(f'round {rnd}: errors outside the tried files (or none parsed); fix these first:')
        for f in other[:50]: print(' ',f, errs[f][:3])
        if not errs: print(out[-4000:])
        write(set(cand)); sys.exit(1)
    for f in newc: back.add(f); report[f]=errs[f]
    print(f'round {rnd}: {len(errs)} files with errors, putting back {len(newc)}',flush=True)
os.makedirs('target',exist_ok=True)
with open('target/trycompile-report.txt','w') as fo:
    for f,e in report.items(): fo.write(f+'\n'+''.join('    '+x+'\n' for x in e[:15]))
print('report: target/trycompile-report.txt')
