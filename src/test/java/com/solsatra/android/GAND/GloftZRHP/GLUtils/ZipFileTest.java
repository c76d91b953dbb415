/*
 * Checks ZipFile's two extractors against archives built on the fly in a temporary folder. pack()
 * writes the zip at data/pack/abc, so FileEntry("pack", "abc") names it for unZip, which extracts
 * into data/pack. extract takes an archive path and a target folder directly. One test gives unZip
 * an entry that climbs out of its folder. The other checks that folder entries and nested files
 * survive both extractors and that the archive is gone once both have run.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsatra.android.GAND.GloftZRHP.installer.utils.FileEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipFileTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes the pack "pack" with checksum "abc" under 'data': a byte in each file entry, none in a folder entry. */
    static File pack(File data, String... names) throws Exception
    {
        // The pack name is the folder and the checksum is the file name inside it.
        File pack = new File(data, "pack/abc");
        pack.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
        for (String name : names)
        {
            zip.putNextEntry(new ZipEntry(name));
            // A name ending in '/' is a folder entry and gets no data.
            if (!name.endsWith("/"))
                zip.write(1);
        }
        zip.close();
        return pack;
    }

    @Test
    public void unZipRefusesEntriesOutsideTheFolder() throws Exception
    {
        File data = tmp.newFolder("data");
        // The first entry would land at data/evil.ark. unZip must fail as a whole and must not
        // write that file.
        pack(data, "../evil.ark", "ok.ark");

        assertFalse(ZipFile.unZip(new FileEntry("pack", "abc"), data.getPath()));
        assertFalse(new File(data, "evil.ark").exists());
    }

    /** Folder entries and files in subfolders come out as folders and files; a missing archive is reported. */
    @Test
    public void bothExtractorsKeepTheArchivesFolders() throws Exception
    {
        File data = tmp.newFolder("data");
        // The folder entry "maps/" is listed before a file inside it, and "sounds/" only exists
        // through its file, so both kinds of folder creation are covered.
        File pack = pack(data, "maps/", "maps/zoo.ark", "sounds/roar.ogg");

        File copy = tmp.newFolder("copy");
        assertTrue(ZipFile.extract(pack.getPath(), copy.getPath()));
        assertTrue(ZipFile.unZip(new FileEntry("pack", "abc"), data.getPath()));
        for (File folder : new File[] { copy, new File(data, "pack") })
        {
            assertTrue(new File(folder, "maps").isDirectory());
            assertTrue(new File(folder, "maps/zoo.ark").isFile());
            assertTrue(new File(folder, "sounds/roar.ogg").isFile());
        }
        assertFalse(pack.exists());
        // With the archive gone, extract returns false rather than throwing.
        assertFalse(ZipFile.extract(pack.getPath(), copy.getPath()));
    }
}
