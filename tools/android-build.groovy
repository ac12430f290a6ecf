// The Android part of the Maven build, run by gmavenplus at generate-sources:
// resolves the Android libraries (AARs) with Maven's resolver, the highest version of each winning;
// unpacks them and puts their classes.jar on the class path of both compilers and surefire;
// makes their resources readable for Debian's aapt v1; merges the manifests and the assets;
// runs aapt to make R and the resource package; writes BuildConfig and Robolectric's test config.
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.nio.file.Files
import java.util.zip.ZipFile

def props = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def out = new File(target, 'android')
out.mkdirs()
def appPackage = props['android.package']
def frameworkRes = props['android.frameworkRes']
def words = { String key -> (props[key] ?: '').trim().split(/\s+/).findAll { it } }

def system = session.container.lookup('org.eclipse.aether.RepositorySystem')
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def ver = { String v -> new ComparableVersion(v) }

// ---- 1. Resolve the Android graph ----------------------------------------------------------
def forced = [:]
project.dependencyManagement?.dependencies?.each { forced["${it.groupId}:${it.artifactId}".toString()] = it.version }
def alignGroups = words('android.alignGroups').collectEntries { def p = it.split(':'); [(p[0]): p[1]] }
def excludes = words('android.excludes') as Set
def mavenGa = project.artifacts.collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it] }

def localFile = { AetherArtifact art ->
    new File(rs.localRepository.basedir, rs.localRepositoryManager.getPathForLocalArtifact(art))
}
def descriptors = [:]
def upgrades = []
def readDescriptor
readDescriptor = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (descriptors.containsKey(key)) return descriptors[key]
    def result = null
    try {
        result = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        if (!result.exceptions.isEmpty() || !localFile(new AetherArtifact(g, a, 'pom', v)).exists()) result = null
    } catch (Exception ignored) { }
    def entry = null
    if (result != null) {
        def deps = result.dependencies.findAll { d ->
            !d.optional && !(d.scope in ['test', 'provided', 'system'])
        }.collect { d -> [g: d.artifact.groupId, a: d.artifact.artifactId, v: d.artifact.version, ext: d.artifact.extension] }
        entry = [v: v, deps: deps]
    } else {
        def range = system.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', "($v,)"), repos, null))
        def next = range.versions.find { !it.toString().contains('-') } ?: range.versions.find { true }
        if (next == null) throw new IllegalStateException("Android library $key is not served, nor any later version")
        log.warn("android: $key is not served; taking $next")
        upgrades << "$key -> $next"
        entry = readDescriptor(g, a, next.toString())
    }
    descriptors[key] = entry
    return entry
}
def pin = { String g, String a, String v ->
    def ga = "$g:$a".toString()
    if (forced[ga]) return forced[ga]
    if (alignGroups[g]) return alignGroups[g]
    if (v.startsWith('[') || v.startsWith('(')) {
        def range = system.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        return range.highestVersion.toString()
    }
    return v
}
def best = [:]      // ga -> highest version seen
def aarEdge = [] as Set
def roots = words('android.dependencies').collect { def p = it.split(':'); [g: p[0], a: p[1], v: p[2]] }
def queue = new ArrayDeque(roots)
def seen = [] as Set
while (!queue.isEmpty()) {
    def n = queue.poll()
    def ga = "${n.g}:${n.a}".toString()
    if (ga in excludes) continue
    def v = pin(n.g, n.a, n.v)
    if (!seen.add("$ga:$v".toString())) continue
    def d = readDescriptor(n.g, n.a, v)
    if (best[ga] == null || ver(d.v) > ver(best[ga])) best[ga] = d.v
    d.deps.each { dep ->
        if (dep.ext == 'aar') aarEdge << "${dep.g}:${dep.a}".toString()
        queue << dep
    }
}
// Keep what the chosen versions reach, in an order that puts each library before its dependencies.
def order = []
def visiting = [] as Set
def walk
walk = { String ga ->
    if (ga in visiting || ga in excludes) return
    visiting << ga
    def p = ga.split(':')
    readDescriptor(p[0], p[1], best[ga]).deps.each { walk("${it.g}:${it.a}".toString()) }
    order << ga
}
roots.each { walk("${it.g}:${it.a}".toString()) }
order = order.reverse()

def resolveFile = { String g, String a, String ext, String v ->
    try {
        return system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (Exception ignored) { return null }
}
def libraries = []   // [ga, version, file, aar]
order.each { ga ->
    if (mavenGa.containsKey(ga)) {
        def mine = mavenGa[ga]
        if (ver(best[ga]) > ver(mine.version)) log.warn("android: $ga ${best[ga]} wanted, Maven resolved ${mine.version}")
        return
    }
    def p = ga.split(':')
    def v = best[ga]
    def pom = localFile(new AetherArtifact(p[0], p[1], 'pom', v))
    def packaging = pom.exists() ? ((pom.text =~ /<packaging>\s*([\w-]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }) : 'jar'
    def types = (ga in aarEdge || packaging == 'aar') ? ['aar', 'jar'] : ['jar', 'aar']
    def file = null
    def type = null
    for (t in types) { file = resolveFile(p[0], p[1], t, v); if (file != null) { type = t; break } }
    if (file == null) {
        if (packaging != 'pom') log.warn("android: $ga:$v has no jar or aar; skipped")
        return
    }
    libraries << [ga: ga, v: v, file: file, aar: type == 'aar']
}
new File(out, 'upgrades.txt').text = upgrades.join('\n')

// ---- 2. Unpack the AARs and make their resources readable for aapt v1 -----------------------
def frameworkAttrs = null
def fixResources = { File res ->
    if (!res.isDirectory()) return
    res.listFiles().each { dir ->
        def m = dir.name =~ /-v(\d+)$/
        if (m.find() && m.group(1).toInteger() > 29) { dir.deleteDir(); return }
        if (dir.name.startsWith('navigation')) {
            def xmlDir = new File(res, dir.name.replaceFirst('navigation', 'xml'))
            xmlDir.mkdirs()
            dir.listFiles().each { Files.move(it.toPath(), new File(xmlDir, it.name).toPath()) }
            dir.deleteDir()
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text
        if (f.parentFile.name.startsWith('values')) {
            fixed = fixed.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                    .replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        } else {
            fixed = fixed.replace('"@id/', '"@+id/')
        }
        fixed = fixed.replace('@navigation/', '@xml/')
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}
def unpack = { File aar, File dir ->
    if (new File(dir, '.unpacked').exists()) return
    dir.deleteDir()
    dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
        }
    }
    fixResources(new File(dir, 'res'))
    new File(dir, '.unpacked').text = ''
}
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def classpathArtifact = { String g, String a, String v, String scope, String classifier, File f ->
    def art = new MavenArtifact(g, a, v, scope, 'jar', classifier, handler)
    art.file = f
    art
}
def aars = []   // [dir, package]
def resolved = new LinkedHashSet()
def addAar = { String g, String a, String v, String scope, File file ->
    def dir = new File(out, "aar/$g/$a-$v")
    unpack(file, dir)
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) resolved << classpathArtifact(g, a, v, scope, null, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
        resolved << classpathArtifact(g, a, v, scope, it.name - '.jar', it)
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    aars << [dir: dir, pkg: pkg]
}
project.artifacts.each { art ->
    if (art.type == 'aar' || art.file?.name?.endsWith('.aar')) addAar(art.groupId, art.artifactId, art.version, art.scope, art.file)
    else resolved << art
}
libraries.each { lib ->
    def p = lib.ga.split(':')
    if (lib.aar) addAar(p[0], p[1], lib.v, 'compile', lib.file)
    else resolved << classpathArtifact(p[0], p[1], lib.v, 'compile', null, lib.file)
}
project.setResolvedArtifacts(resolved)
new File(out, 'classpath.txt').text = resolved.collect { it.file.path }.join('\n')

// ---- 3. The sources: src/main/java, less the files that don't compile yet -----------------------
def javaSrc = new File(base, 'src/main/java')
def buildExcludes = words('build.excludes') as Set
if (!buildExcludes.isEmpty()) {
    def linked = new File(target, 'src-main')
    linked.deleteDir()
    javaSrc.eachFileRecurse { f ->
        if (f.isDirectory()) return
        def rel = javaSrc.toPath().relativize(f.toPath()).toString()
        if (rel in buildExcludes) return
        def link = new File(linked, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
    project.compileSourceRoots.remove(javaSrc.path)
    project.addCompileSourceRoot(linked.path)
}
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/backend/java').path)

// ---- 4. Manifest, assets and aapt ------------------------------------------------------------
def readXml = { File f ->
    def factory = DocumentBuilderFactory.newInstance()
    factory.namespaceAware = true
    factory.newDocumentBuilder().parse(f)
}
def ANDROID = 'http://schemas.android.com/apk/res/android'
def TOOLS = 'http://schemas.android.com/tools'
def elements = { node -> (0..<node.childNodes.length).collect { node.childNodes.item(it) }.findAll { it.nodeType == 1 } }
def keyOf = { el -> el.tagName + '|' + el.getAttributeNS(ANDROID, 'name') }
def mergeInto
mergeInto = { into, from, String libPkg, boolean copyAttrs ->
    if (copyAttrs) from.attributes.with { attrs -> (0..<attrs.length).each { i ->
        def at = attrs.item(i)
        if (at.namespaceURI == ANDROID && !into.hasAttributeNS(ANDROID, at.localName)) into.setAttributeNS(ANDROID, 'android:' + at.localName, at.value)
    } }
    elements(from).each { child ->
        def name = child.getAttributeNS(ANDROID, 'name')
        if (name.startsWith('.') && libPkg) child.setAttributeNS(ANDROID, 'android:name', libPkg + name)
        def same = elements(into).find { keyOf(it) == keyOf(child) }
        if (same != null) mergeInto(same, child, libPkg, true)
        else into.appendChild(into.ownerDocument.importNode(child, true))
    }
}
def appManifest = readXml(new File(base, 'src/main/AndroidManifest.xml'))
def appRoot = appManifest.documentElement
def application = elements(appRoot).find { it.tagName == 'application' }
aars.each { aar ->
    def f = new File(aar.dir, 'AndroidManifest.xml')
    if (!f.exists()) return
    def lib = readXml(f).documentElement
    elements(lib).each { el ->
        if (el.tagName == 'uses-permission' && !elements(appRoot).any { keyOf(it) == keyOf(el) }) {
            appRoot.insertBefore(appManifest.importNode(el, true), application)
        } else if (el.tagName == 'application') {
            mergeInto(application, appManifest.importNode(el, true), aar.pkg, false)
        }
    }
}
def strip
strip = { node ->
    elements(node).each { el ->
        if (el.getAttributeNS(TOOLS, 'node') == 'remove') { node.removeChild(el); return }
        def attrs = el.attributes
        (0..<attrs.length).collect { attrs.item(it) }.each { at ->
            if (at.namespaceURI == TOOLS) el.removeAttributeNode(at)
            else if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPackage)
        }
        strip(el)
    }
}
strip(appRoot)
def mergedManifest = new File(out, 'AndroidManifest.xml')
def merged = new StringWriter()
TransformerFactory.newInstance().newTransformer().transform(new DOMSource(appManifest), new StreamResult(merged))
mergedManifest.text = merged.toString()

def assets = new File(out, 'assets')
assets.deleteDir()
assets.mkdirs()
(aars.collect { new File(it.dir, 'assets') } + [new File(base, 'src/main/assets')]).findAll { it.isDirectory() }.each { dir ->
    dir.eachFileRecurse { f ->
        if (f.isFile()) {
            def dest = new File(assets, dir.toPath().relativize(f.toPath()).toString())
            dest.parentFile.mkdirs()
            Files.copy(f.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
        }
    }
}

def appRes = new File(out, 'res-app')
appRes.deleteDir()
appRes.mkdirs()
def srcRes = new File(base, 'src/main/res')
def navigationNames = [] as Set
if (srcRes.isDirectory()) {
    srcRes.eachFileRecurse { f ->
        if (f.isFile()) {
            def rel = srcRes.toPath().relativize(f.toPath()).toString()
            if (rel.startsWith('navigation')) navigationNames << (f.name - '.xml')
            def dest = new File(appRes, rel)
            dest.parentFile.mkdirs()
            Files.copy(f.toPath(), dest.toPath())
        }
    }
}
fixResources(appRes)

def gen = new File(target, 'generated-sources/aapt')
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--min-sdk-version', '21',
               '-M', mergedManifest.path, '-I', frameworkRes, '-J', gen.path, '-F', new File(out, 'resources.ap_').path,
               '--output-text-symbols', out.path, '-S', appRes.path] +
        aars.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() }.collectMany { ['-S', it.path] } +
        ['-A', assets.path]
new File(out, 'aapt-cmd.txt').text = command.join(' ')
gen.deleteDir()
gen.mkdirs()
def proc = command.execute()
def aaptOut = new StringBuffer()
proc.consumeProcessOutput(aaptOut, aaptOut)
if (proc.waitFor() != 0) {
    log.error(aaptOut.toString())
    throw new IllegalStateException('aapt failed: see above')
}

// R: nested classes not final, so that each library's R can extend them; R.navigation aliases R.xml.
def rDir = new File(gen, appPackage.replace('.', '/'))
def rFile = new File(rDir, 'R.java')
def rText = rFile.getText('UTF-8').replace('public static final class', 'public static class')
if (!navigationNames.isEmpty()) {
    def alias = navigationNames.collect { "        public static final int $it = xml.$it;" }.join('\n')
    rText = rText.substring(0, rText.lastIndexOf('}')) + "    public static final class navigation {\n$alias\n    }\n}\n"
}
rFile.setText(rText, 'UTF-8')
def nested = (rText =~ /public static class (\w+) \{/).collect { it[1] }
aars.collect { it.pkg }.findAll { it && it != appPackage }.unique().each { pkg ->
    def dir = new File(gen, pkg.replace('.', '/'))
    dir.mkdirs()
    new File(dir, 'R.java').text = "package $pkg;\n\npublic final class R {\n" +
            nested.collect { "    public static final class $it extends ${appPackage}.R.$it {}\n" }.join('') + '}\n'
}
new File(rDir, 'BuildConfig.java').text = """package $appPackage;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$appPackage";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
"""
project.addCompileSourceRoot(gen.path)

// ---- 5. Robolectric's test config ------------------------------------------------------------
def config = new File(out, 'test-config/com/android/tools')
config.mkdirs()
new File(config, 'test_config.properties').text = """android_merged_manifest=${mergedManifest.path}
android_merged_assets=${assets.path}
android_resource_apk=${new File(out, 'resources.ap_').path}
android_custom_package=$appPackage
"""
