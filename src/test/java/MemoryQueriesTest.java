/*
 * Checks the memory queries against /proc/meminfo, so the tests only run where that file exists.
 * The 453 cases also need the native libraries to load. Setting oii.platform changes the platform
 * id that the queries see. clearPlatform removes it after each test, so the next test falls back
 * to the real OS.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
* getMemorySize and getFreeMemory on this machine's Linux branch, and on 453's branch through the
* native libraries that the build puts in oracle.installer.NatLibDir.
*/
public class MemoryQueriesTest
{
	/**
	* The value, in kB, of the line of /proc/meminfo that starts with key.
	*/
	static long meminfo(String key) throws Exception
	{
		// Reads until a line starts with key. A key that is not in the file ends in a
		// NullPointerException once readLine returns null.
		BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo"));
		String line = br.readLine();
		while (!line.startsWith(key))
			line = br.readLine();
		br.close();
		// For "MemTotal:       16318412 kB", the text after the key trims to "16318412 kB", and
		// the first space-separated field is 16318412.
		return Long.parseLong(line.substring(key.length()).trim().split(" +")[0]);
	}

	@Test
	public void getMemorySizeReadsMemTotalInMB() throws Exception
	{
		// The Linux branch must match MemTotal kB / 1024 exactly, in whole MB, as an Integer.
		assertEquals(new Integer((int)memTotal()), new getMemorySize().performQuery(new Vector()));
	}

	@Test
	public void getFreeMemoryReadsMemFreeInMB() throws Exception
	{
		int free = ((Integer)new getFreeMemory().performQuery(new Vector())).intValue();
		// Free memory changes between the two reads, so a tolerance of a twentieth of MemTotal is
		// allowed; for example, 16000 MB total allows 800 MB.
		assertEquals(meminfo("MemFree:") / 1024, free, memTotal() / 20);
	}

	/**
	* MemTotal of /proc/meminfo in MB.
	*/
	static long memTotal() throws Exception
	{
		return meminfo("MemTotal:") / 1024;
	}

	@After
	public void clearPlatform()
	{
		System.clearProperty("oii.platform");
	}

	@Test
	public void nativeMemorySizeIsMemTotal() throws Exception
	{
		System.setProperty("oii.platform", "453");
		int size = ((Integer)new getMemorySize().performQuery(new Vector())).intValue();
		// The native figure is compared within 5 percent of MemTotal, not exactly.
		assertEquals(memTotal(), size, memTotal() / 20);
	}

	@Test
	public void nativeFreeMemoryIsWithinMemTotal() throws Exception
	{
		System.setProperty("oii.platform", "453");
		int free = ((Integer)new getFreeMemory().performQuery(new Vector())).intValue();
		assertTrue(free > 0 && free <= memTotal());
	}
}
