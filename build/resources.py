#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (v1) for the Robolectric host.

usage: resources.py PROJECT_DIR BUILD_DIR

1. unpacks each AAR (BUILD_DIR/aar-files/*.aar): classes.jar and libs/*.jar into one class folder
   (BUILD_DIR/aar-classes), res/ into a work folder, where it rewrites what aapt v1 cannot read
   (<id> tags, format= on android attrs, android:lStar, forward @id references);
2. pins every id that src/main/java/co/soldario/R.java gives (public.xml; attr is the exception,
   aapt v1 puts it at 0x7f01) and declares R.java's ids;
3. runs aapt against framework-res.apk: R classes into BUILD_DIR/generated-sources/r, the
   resource table into BUILD_DIR/res.apk;
4. writes the test_config.properties that tells Robolectric where the APK, manifest and assets are.
"""
import io, os, re, shutil, subprocess, sys, zipfile

project, build = sys.argv[1], sys.argv[2]
work = os.path.join(build, 'res-work')
gen = os.path.join(build, 'generated-sources', 'r')
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

# Packages whose R classes the project keeps as sources; aapt must not generate them again.
OWN_R = {'co.soldario.location', 'co.soldario.nativekeys', 'co.soldario.socket',
         'co.soldario.socket_module_v2', 'co.soldario.tracking'}


def normalize(root):
    for dp, _, fn in os.walk(root):
        for f in fn:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8', errors='surrogateescape').read()
            o = s
            if not os.path.basename(dp).startswith('values'):
                s = s.replace('"@id/', '"@+id/')
            else:
                s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
                s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
                s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if s != o:
                open(p, 'w', encoding='utf-8', errors='surrogateescape').write(s)


# 1. the AARs, in a stable order
aars = os.path.join(build, 'aar-files')
classes = os.path.join(build, 'aar-classes')
stamp = os.path.join(classes, '.unpacked')
listing = 'kotlin_module\n' + '\n'.join(sorted(os.listdir(aars))) if os.path.isdir(aars) else ''
fresh = not os.path.exists(stamp) or open(stamp).read() != listing
if fresh:
    shutil.rmtree(classes, ignore_errors=True)
lib_dirs, packages = [], []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        names = z.namelist()
        if fresh:
            for jar in [n for n in names if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    j.extractall(classes, [n for n in j.namelist() if not n.startswith('META-INF/')
                                           or n.startswith('META-INF/services/')
                                           or n.endswith('.kotlin_module')])
        res_names = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res_names or 'AndroidManifest.xml' not in names:
            continue
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        dest = os.path.join(work, 'lib', name[:-4])
        z.extractall(dest, res_names)
    dest = os.path.join(dest, 'res')
    normalize(dest)
    lib_dirs.append(dest)
    packages.append(pkg)
for extra in sorted(os.listdir(os.path.join(project, 'stubs', 'res'))) if os.path.isdir(os.path.join(project, 'stubs', 'res')) else []:
    # stand-ins that carry resources of their own: stubs/res/<package>/
    lib_dirs.append(os.path.join(project, 'stubs', 'res', extra))
    packages.append(extra)

os.makedirs(classes, exist_ok=True)
open(stamp, 'w').write(listing)

# 2. the ids R.java gives, pinned for the resources that exist
app_res = os.path.join(project, 'src', 'main', 'res')
defined = {}
FILE_TYPES = ('drawable', 'layout', 'mipmap', 'font', 'xml', 'raw', 'menu', 'navigation', 'anim', 'animator', 'color')
if os.path.isdir(app_res):
    for d in os.listdir(app_res):
        base = d.split('-')[0]
        full = os.path.join(app_res, d)
        for f in os.listdir(full):
            if base == 'values':
                s = open(os.path.join(full, f), encoding='utf-8').read()
                for tag, typ, name in re.findall(r'<(\w[\w-]*)(?:\s+type="(\w+)")?\s+name="([^"]+)"', s):
                    t = typ or {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                                'plurals': 'plurals'}.get(tag, tag)
                    if t and t not in ('attr', 'enum', 'flag'):
                        defined.setdefault(t, set()).add(name.replace('.', '_'))
            elif base in FILE_TYPES:
                defined.setdefault(base, set()).add(f.split('.')[0])
r_ids = {}
r_sources = [os.path.join(project, 'src/main/java/co/soldario/R.java')]
r_sources += [os.path.join(project, 'src/main/java', p.replace('.', '/'), 'R.java') for p in sorted(OWN_R)]
for src in r_sources:
    cur = None
    for line in open(src, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cur not in (None, 'styleable', 'attr'):
            r_ids.setdefault((cur, m.group(1)), int(m.group(2), 0))
pub = os.path.join(work, 'pinned', 'values')
os.makedirs(pub)
with open(os.path.join(pub, 'public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(r_ids.items(), key=lambda kv: kv[1]):
        if t == 'id' or n in defined.get(t, ()):
            out.write(f'    <public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
    out.write('</resources>\n')
with open(os.path.join(pub, 'r_ids.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n) in sorted(k for k in r_ids if k[0] == 'id'):
        out.write(f'    <item type="id" name="{n}"/>\n')
    out.write('</resources>\n')

# 3. aapt
manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', '/usr/share/android-framework-res/framework-res.apk']
# aapt v1 knows no res/navigation: navigation graphs go in as xml resources, and R.navigation
# names the same ids, which NavInflater reads through Resources.getXml.
nav = os.path.join(app_res, 'navigation')
if os.path.isdir(nav):
    linked_res = os.path.join(work, 'app')
    shutil.copytree(app_res, linked_res, ignore=shutil.ignore_patterns('navigation'))
    os.makedirs(os.path.join(linked_res, 'xml'), exist_ok=True)
    for f in os.listdir(nav):
        shutil.copy(os.path.join(nav, f), os.path.join(linked_res, 'xml', f))
    app_res = linked_res
for d in [app_res, os.path.join(work, 'pinned')] + lib_dirs:
    if os.path.isdir(d):
        cmd += ['-S', d]
assets = os.path.join(project, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', gen, '--extra-packages', ':'.join(p for p in packages if p not in OWN_R),
        '-F', os.path.join(build, 'res.apk')]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

# 3b. R.navigation for the graphs linked as xml
if os.path.isdir(nav):
    r_java = os.path.join(gen, 'co', 'soldario', 'R.java')
    r_src = open(r_java, encoding='utf-8').read()
    xml_ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);',
                              re.search(r'public static final class xml \{(.*?)\n    \}', r_src, re.S).group(1)))
    names = sorted(f.split('.')[0] for f in os.listdir(nav))
    block = '    public static final class navigation {\n' + ''.join(
        f'        public static final int {n}={xml_ids[n]};\n' for n in names) + '    }\n'
    open(r_java, 'w', encoding='utf-8').write(r_src[:r_src.rindex('}')] + block + '}\n')

# 4. Robolectric's view of the app
cfg = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as out:
    out.write(f'android_merged_manifest={manifest}\n'
              f'android_merged_resources=\n'
              f'android_merged_assets={assets}\n'
              f'android_resource_apk={os.path.join(build, "res.apk")}\n'
              f'android_custom_package=co.soldario\n')
print(f'aapt: {len(lib_dirs)} library res dirs linked, {len(r_ids)} R.java ids known')
