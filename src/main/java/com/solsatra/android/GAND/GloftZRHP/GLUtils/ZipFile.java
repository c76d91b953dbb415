/*
 * Unpacks zip archives into folders in two ways. extract streams a named zip file into a folder,
 * while unZip opens an archive that sits inside its own target folder under a checksum name and
 * deletes it afterwards. Both pass each destination through isInsideFolder before writing. extract
 * skips entries that fail that check, while unZip aborts on the first one. Both report failure by
 * returning false instead of throwing.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import com.solsatra.android.GAND.GloftZRHP.installer.utils.FileEntry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipFile
{
	/** Extracts the zip file 'zipName' into the folder 'folderName'; false if that failed. */
	public static boolean extract( String zipName, String folderName )
	{
		final int BUFFER = 1024;
		
		// The zip stream is closed on every path. Any exception, including an IOException from
		// isInsideFolder, lands in the catch below and yields false, and files already written
		// stay on disk.
		try ( ZipInputStream zis = new ZipInputStream( new FileInputStream( zipName ) ) )
		{
			ZipEntry entry;
	 
			while((entry = zis.getNextEntry()) != null )
			{
				String name = entry.getName();
				File strip = new File(name);
				 
				// Ends the whole loop, still returning true, when the entry name has no parent
				// part and a directory of that name exists. That directory is looked up relative
				// to the working directory, because strip is not resolved under folderName.
				if ( strip.getParent() == null && strip.isDirectory() )
					break;
	 
				// Entries whose canonical destination falls outside folderName, such as a name
				// starting with ../, are skipped silently and extraction goes on with the next
				// entry.
				if ( !isInsideFolder( new File( folderName + "/" ), new File( folderName + "/" + name ) ) )
					continue;
	 
				File out = new File( folderName + "/" + name );
				if ( entry.isDirectory() )
				{
					out.mkdirs();
					continue;
				}
				// Parent folders are created for each file here, so files extract even when the
				// archive has no directory entries for them.
				out.getParentFile().mkdirs();
				
				try ( FileOutputStream fos = new FileOutputStream( out ) )
				{
					int count;
					byte [] data = new byte[BUFFER];
					 
					// ZipInputStream returns -1 at the end of the current entry, not the end of
					// the archive, so this loop copies exactly one entry.
					while((count = zis.read(data, 0, BUFFER)) >= 0){
						fos.write(data, 0, count);
					}
				}
				zis.closeEntry();
			}
		}
		catch( Exception e ) { return false; }
		
		return true;
	}
	
	/** Extracts the archive described by 'fileEntry', stored under 'dirName' with its checksum as file name, into that same folder and deletes the archive. */
	public static boolean unZip( FileEntry fileEntry, String dirName )
	{
		int BUFFER = 16384;
		boolean result = true;
		
		String checksum = fileEntry.getChecksum();
		String unzipLocation = dirName;
		// Windows-style names become relative forward-slash paths. For example, .\data\pack loses
		// its dot-backslash sequence, giving data\pack, then becomes data/pack, so unzipLocation
		// ends as dirName/data/pack/.
		unzipLocation += "/" + fileEntry.getName().replace(".\\\\", "").replace(".\\", "").replace("\\", "/");
		unzipLocation += "/";
		
		// The archive is expected at unzipLocation plus the checksum, inside the folder it
		// extracts into. The try block closes it even when an entry fails.
		try ( java.util.zip.ZipFile zip = new java.util.zip.ZipFile(unzipLocation + checksum) ) {
	
			Enumeration<? extends ZipEntry> e = zip.entries();
			while (e.hasMoreElements()) {
				ZipEntry item = e.nextElement();

				String fileName = unzipLocation + item.getName();
				File file = new File(fileName);
				
				// Unlike extract, an entry resolving outside unzipLocation aborts everything. The
				// IOException is caught below and false is returned. The archive is not deleted,
				// because the delete runs only after the loop.
				if (!isInsideFolder(new File(unzipLocation), file))
					throw new IOException("Entry outside of target folder: " + item.getName());
	
				if (item.isDirectory()) {
					file.mkdirs();
					continue;
				}
	
				File unzipDir = new File(file.getParent());
				unzipDir.mkdirs();
	
				// Any existing file at the destination is replaced: it is deleted and created anew
				// before being written.
				if (file.exists()){
					file.delete();
				}

				file.createNewFile();
	
				byte data[] = new byte[BUFFER];
	
				try (BufferedInputStream bis = new BufferedInputStream(zip.getInputStream(item));
					FileOutputStream fos = new FileOutputStream(fileName);
					BufferedOutputStream dest = new BufferedOutputStream(fos, data.length)) {
					int count;
					while ((count = bis.read(data, 0, data.length)) != -1) {
						dest.write(data, 0, count);
					}
		
					dest.flush();
				}
			}
	
			/* Clean up files used */
			new File(unzipLocation + checksum).delete();
		} 
		catch (IOException ioe) { result = false; }
		catch( Exception e ) { result = false; }
		
		// result stays true only when the loop finished without an exception. The outcome of the
		// archive delete is not checked, so a failed delete still reports success.
		return result;
	}
	
	/** Tells whether 'target' resolves to a location below the folder 'base'. */
	private static boolean isInsideFolder( File base, File target ) throws IOException
	{
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The trailing separator stops a sibling such as /data/appx from passing as inside
		// /data/app. The folder itself also fails the check, since its canonical path lacks the
		// separator.
		if ( !basePath.endsWith( File.separator ) )
			basePath += File.separator;
		return targetPath.startsWith( basePath );
	}
}
