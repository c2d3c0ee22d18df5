#!/usr/bin/env python3
# The sources to compile: src/main/java and stubs/java, less the files named in build/excluded.txt, linked into
# target/src. Unpacked AARs (target/aar/*): classes.jar into target/classes; their res, made readable to aapt v1,
# with src/main/res into target/resources.ap_ and R.java files; Robolectric's test_config.properties.
import glob, os, re, shutil, subprocess, zipfile
T = 'target'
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
    if os.path.isdir(d + 'res') and os.listdir(d + 'res') and not re.search(r'(-24\.2\.0|/pinview-[\d.]+)/$', d):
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
for f in glob.glob(f'{libres}/*/*/*.xml'):
    s = open(f, encoding='utf-8').read()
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
os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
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
    open(r, 'w').write(s)
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_resource_apk={os.path.abspath(T)}/resources.ap_\n'
            f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n')
