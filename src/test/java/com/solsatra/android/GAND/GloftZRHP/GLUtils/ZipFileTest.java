package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import static org.junit.Assert.assertFalse;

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

    @Test
    public void unZipRefusesEntriesOutsideTheFolder() throws Exception
    {
        File data = tmp.newFolder("data");
        File pack = new File(data, "pack/abc");
        pack.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
        for (String name : new String[] { "../evil.ark", "ok.ark" })
        {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(1);
        }
        zip.close();

        assertFalse(ZipFile.unZip(new FileEntry("pack", "abc"), data.getPath()));
        assertFalse(new File(data, "evil.ark").exists());
    }
}
