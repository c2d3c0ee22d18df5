#!/usr/bin/env python3
# The sources to compile: src/main/java and stubs/java, less the files named in build/excluded.txt, linked into
# target/src. Unpacked AARs (target/aar/*): classes.jar and libs/*.jar into target/classes; their res, made readable to aapt v1,
# with src/main/res into target/resources.ap_ and R.java files; Robolectric's test_config.properties.
import glob, os, re, shutil, subprocess, zipfile
T = 'target'
# Hilt generates the application's components only for a root it has not seen processed: the marker class that an
# earlier build left in target/classes would make kapt skip them.
shutil.rmtree(f'{T}/classes/dagger/hilt/internal/processedrootsentinel', ignore_errors=True)
excluded = {l.strip() for l in open('build/excluded.txt') if l.strip() and not l.startswith('#')}
shutil.rmtree(f'{T}/src', ignore_errors=True)
for root in ('src/main/java', 'stubs/java'):
    for d, _, names in os.walk(root):
        for n in names:
            p = os.path.join(d, n)
            if p in excluded or not n.endswith(('.java', '.kt')):
                continue
            dst = os.path.join(f'{T}/src', os.path.relpath(p, root))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(p), dst)
for aar in glob.glob(f'{T}/aar/*.aar'):
    zipfile.ZipFile(aar).extractall(aar[:-4])
for jar in glob.glob(f'{T}/aar/*/classes.jar') + glob.glob(f'{T}/aar/*/libs/*.jar'):
    zipfile.ZipFile(jar).extractall(f'{T}/classes')
libres, pkgs = f'{T}/libres', []
shutil.rmtree(libres, ignore_errors=True)
for d in sorted(glob.glob(f'{T}/aar/*/')):
    if os.path.isdir(d + 'res') and os.listdir(d + 'res'):
        n = os.path.basename(d.rstrip('/'))
        shutil.copytree(d + 'res', f'{libres}/{n}')
        pkgs.append(re.search(r'package="([^"]+)"', open(d + 'AndroidManifest.xml').read()).group(1))
macros = {}
for f in glob.glob(f'{libres}/*/values*/*.xml'):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
def macro(v):
    while v.startswith('@macro/'):
        v = macros[v[7:]].strip()
    return v
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
for d in glob.glob(f'{libres}/*/*'):
    m = re.search(r'-v(\d+)', os.path.basename(d))
    if m and int(m.group(1)) > 29:
        shutil.rmtree(d)
# The libraries written for the old support library (com.android.support 24.2.0, pinview) define attrs that androidx
# and material define too, in another format (aapt v1: "already defined with incompatible format"): where another
# library defines the attr, theirs becomes a reference to that one (in a styleable) or goes (at the top level).
old = re.compile(r'/(\w[\w-]*-24\.2\.0|pinview-[\d.]+)/')
full = r'<attr (?:format="[^"]*" )?name="([^"]+)"(?: format="[^"]*")?\s*(?:/>|>.*?</attr>)'
defined = set()
for f in glob.glob(f'{libres}/*/values/*.xml'):
    if not old.search(f):
        defined.update(m.group(1) for m in re.finditer(full, open(f, encoding='utf-8').read(), re.S)
                       if 'format=' in m.group(0) or '</attr>' in m.group(0))
for f in glob.glob(f'{libres}/*/*/*.xml'):
    s = open(f, encoding='utf-8').read()
    if old.search(f):
        ref = lambda m: f'<attr name="{m.group(1)}"/>' if m.group(1) in defined else m.group(0)
        parts = re.split(r'(<declare-styleable[^>]*>.*?</declare-styleable>)', s, flags=re.S)
        s = ''.join(re.sub(full, ref, x, flags=re.S) if i % 2 else re.sub(full, lambda m: '' if m.group(1) in defined
                    else m.group(0), x, flags=re.S) for i, x in enumerate(parts))
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/\w+', lambda m: macro(m.group(0)), s)
    s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?', r'<attr name="\1"', s)
    s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    s = s.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')
    s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
    open(f, 'w', encoding='utf-8').write(s)
# Their layouts name android.support classes, where androidx's layouts of the same names name androidx ones: they are
# linked as v7_<name>, and the support R class points each of its layout fields at that copy (below).
v7layouts = set()
for d in glob.glob(f'{libres}/*-24.2.0/layout*'):
    for f in glob.glob(d + '/*.xml'):
        v7layouts.add(os.path.basename(f)[:-4])
        os.rename(f, f'{d}/v7_{os.path.basename(f)}')
for f in glob.glob(f'{libres}/*-24.2.0/*/*.xml'):
    s = open(f, encoding='utf-8').read()
    open(f, 'w', encoding='utf-8').write(re.sub(r'@layout/(\w+)', lambda m: '@layout/v7_' + m.group(1)
                                                if m.group(1) in v7layouts else m.group(0), s))
os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res', '-A', 'src/main/assets']
for d in sorted(glob.glob(f'{libres}/*')):
    cmd += ['-S', d]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', f'{T}/generated-sources/r',
        '-F', f'{T}/resources.ap_', '--extra-packages', ':'.join(pkgs)]
subprocess.run(cmd, check=True)
# android:lStar (API 31) is unknown to the API 29 framework that aapt links against: the
# libraries' styleable index for it points at their own lStar attribute instead.
for r in glob.glob(f'{T}/generated-sources/r/**/R.java', recursive=True):
    s = open(r).read()
    s = re.sub(r'(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
               r'\1\n\2public static final int ColorStateListItem_android_lStar=\3;', s)
    if r.endswith('android/support/v7/appcompat/R.java'):
        lay = re.search(r'class layout \{.*?\n    \}', s, re.S).group(0)
        s = s.replace(lay, re.sub(r'(int (\w+)=)0x\w+;', lambda m: m.group(1) + re.search(
            rf'int v7_{m.group(2)}=(0x\w+);', lay).group(1) + ';' if m.group(2) in v7layouts else m.group(0), lay))
    open(r, 'w').write(s)
# aapt writes a full copy of the app's R for each library package (hundreds of MB with the app's layouts, more than
# kapt can hold): a library's R keeps only classes that extend the app's and inherit its fields (same constants);
# the support R's layout class keeps its own fields (the v7_ layouts above).
app = re.search(r'package="([^"]+)"', open('src/main/AndroidManifest.xml').read()).group(1)
appr = f'{T}/generated-sources/r/{app.replace(".", "/")}/R.java'
s = open(appr).read()
open(appr, 'w').write(re.sub(r'public static final class (\w+) \{', r'public static class \1 {', s))
for r in glob.glob(f'{T}/generated-sources/r/**/R.java', recursive=True):
    if r != appr:
        s = open(r).read()
        out = []
        for name, inner in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', s, re.S):
            own = ''.join(f'\n        public static final int {n}={v};' for n, v in re.findall(r'int (\w+)=(0x\w+);', inner)
                          if name == 'layout' and n in v7layouts and r.endswith('android/support/v7/appcompat/R.java'))
            out.append(f'    public static final class {name} extends {app}.R.{name} {{{own}\n    }}\n')
        open(r, 'w').write(re.search(r'package [\w.]+;', s).group(0) + '\n\npublic final class R {\n' + ''.join(out) + '}\n')
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_resource_apk={os.path.abspath(T)}/resources.ap_\n'
            f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n')
