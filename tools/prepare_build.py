#!/usr/bin/env python3
"""The build's preparation step (run by Maven in the initialize phase).

It stages the sources that the build compiles into target/staged: src/main/java less the files
named in build-excludes.txt (first-commit files that do not compile yet), plus stubs/.

Maven puts no AAR on a class path, and many AAR POMs name their AAR dependencies as jars, so this
walks the POMs of the libraries in android-libs.txt from Maven Central (highest version wins),
fetches each artifact as aar else jar into the local Maven repository, merges their classes into
target/android/android-libs.jar (a system dependency of pom.xml), and compiles the app's and the
libraries' resources with Debian's aapt into R sources and target/android/resources.ap_, which
Robolectric loads through com/android/tools/test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, urllib.request, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
CENTRAL = 'https://repo.maven.apache.org/maven2'
OUT = os.path.join(ROOT, 'target', 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Compiled by pom.xml's own dependencies, not merged here.
POM_GROUPS = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'org.jetbrains', 'com.squareup.okhttp3', 'com.squareup.okio')


def fetch(group, artifact, version, ext):
    rel = '%s/%s/%s/%s-%s.%s' % (group.replace('.', '/'), artifact, version, artifact, version, ext)
    path = os.path.join(REPO, rel)
    if not os.path.exists(path):
        try:
            with urllib.request.urlopen('%s/%s' % (CENTRAL, rel), timeout=60) as r:
                data = r.read()
        except urllib.error.HTTPError as e:
            if e.code == 404:
                return None
            raise
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
    return path


def vkey(v):
    return [int(p) if p.isdigit() else -1 for p in re.split(r'[.\-]', v)]


def children(coord):
    group, artifact, version = coord
    root = ET.parse(fetch(group, artifact, version, 'pom')).getroot()
    ns = root.tag[:root.tag.index('}') + 1] if root.tag.startswith('{') else ''
    props = {'project.version': version, 'pom.version': version}
    for p in root.findall(ns + 'properties/*'):
        props[p.tag[len(ns):]] = (p.text or '').strip()
    deps = []
    for d in root.findall(ns + 'dependencies/' + ns + 'dependency'):
        get = lambda tag: (d.findtext(ns + tag) or '').strip()
        if get('scope') in ('test', 'provided', 'system') or get('optional') == 'true':
            continue
        v = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), ''), get('version'))
        v = v.strip('[]()').split(',')[0]
        if v:
            deps.append((get('groupId'), get('artifactId'), v))
    return deps


def closure(tops):
    chosen, missing = {}, set()
    queue = list(tops)
    while queue:
        g, a, v = queue.pop()
        if g.startswith(POM_GROUPS):
            continue
        old = chosen.get((g, a))
        if old and vkey(old) >= vkey(v):
            continue
        if fetch(g, a, v, 'pom') is None:
            missing.add((g, a, v))
            continue
        chosen[(g, a)] = v
        queue.extend(children((g, a, v)))
    for g, a, v in sorted(missing):
        if (g, a) not in chosen:
            print('prepare_build: %s:%s:%s is not served and no other version is chosen' % (g, a, v), file=sys.stderr)
    return sorted((g, a, v) for (g, a), v in chosen.items())


def copy_res(src, dst):
    """Copies a library's res/, rewriting <id name="x"/> (which aapt v1 rejects) as an id item."""
    for dirpath, _, files in os.walk(src):
        for name in files:
            s = os.path.join(dirpath, name)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(s, encoding='utf-8').read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


def libraries():
    """Merges the libraries' classes and copies their res/; skipped while android-libs.txt is unchanged."""
    jar_path, listing = os.path.join(OUT, 'android-libs.jar'), os.path.join(OUT, 'packages.txt')
    inputs = [os.path.join(ROOT, 'android-libs.txt'), os.path.abspath(__file__)]
    if os.path.exists(listing) and os.path.getmtime(listing) > max(map(os.path.getmtime, inputs)):
        lines = open(listing).read().split()
        return lines[0::2], lines[1::2]
    tops = [tuple(l.split('#')[0].strip().split(':')) for l in open(os.path.join(ROOT, 'android-libs.txt'))]
    tops = [t for t in tops if len(t) == 3]
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    packages, res_dirs, seen = [], [], set()
    with zipfile.ZipFile(jar_path, 'w', zipfile.ZIP_DEFLATED) as merged:
        def add_jar(data):
            with zipfile.ZipFile(io.BytesIO(data)) as jar:
                for entry in jar.infolist():
                    if entry.is_dir() or entry.filename in seen or entry.filename.endswith('MANIFEST.MF'):
                        continue
                    seen.add(entry.filename)
                    merged.writestr(entry.filename, jar.read(entry))
        for g, a, v in closure(tops):
            aar = fetch(g, a, v, 'aar')
            if aar is None:
                jar = fetch(g, a, v, 'jar')
                if jar is not None:
                    add_jar(open(jar, 'rb').read())
                continue
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                        add_jar(z.read(name))
                res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
                if res:
                    manifest = z.read('AndroidManifest.xml').decode('utf-8')
                    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
                    tmp = os.path.join(OUT, 'aar', a)
                    z.extractall(tmp, res)
                    copy_res(os.path.join(tmp, 'res'), os.path.join(OUT, 'res', a))
                    res_dirs.append(os.path.join(OUT, 'res', a))
    with open(listing, 'w') as f:
        f.writelines('%s %s\n' % pair for pair in zip(packages, res_dirs))
    return packages, res_dirs


def stage_sources():
    staged = os.path.join(ROOT, 'target', 'staged')
    shutil.rmtree(staged, ignore_errors=True)
    # Classes of files excluded since the last build must not linger on the class path.
    shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)
    excluded = {l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'build-excludes.txt'))}
    for top in ('src/main/java', 'stubs'):
        for dirpath, _, files in os.walk(os.path.join(ROOT, top)):
            for name in files:
                rel = os.path.relpath(os.path.join(dirpath, name), ROOT)
                if name.endswith(('.java', '.kt')) and rel not in excluded:
                    dst = os.path.join(staged, os.path.relpath(rel, top))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copyfile(os.path.join(ROOT, rel), dst)


def main():
    stage_sources()
    if '--sources' in sys.argv:
        return
    packages, res_dirs = libraries()
    gen = os.path.join(ROOT, 'target', 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(OUT, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    config = os.path.join(ROOT, 'target', 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.fennotor\n'
                % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(OUT, 'resources.ap_')))


if __name__ == '__main__':
    sys.exit(main())
