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
	* The fields of the first line of /proc/meminfo that starts with "Mem", after its colon.
	*/
	static String[] firstMemLine() throws Exception
	{
		BufferedReader br = new BufferedReader(new FileReader("/proc/meminfo"));
		String line = br.readLine();
		while (!line.startsWith("Mem"))
			line = br.readLine();
		br.close();
		return line.substring(line.indexOf(":") + 1).trim().split(" +");
	}

	@Test
	public void getMemorySizeReadsFirstField() throws Exception
	{
		int expected = (int)(Long.parseLong(firstMemLine()[0]) / (1024 * 1024));
		assertEquals(new Integer(expected), new getMemorySize().performQuery(new Vector()));
	}

	@Test
	public void getFreeMemoryReadsThirdField() throws Exception
	{
		String[] fields = firstMemLine();
		// On a line that holds only a number and its unit, as on kernels since 2.6, the search
		// for the third field starts over and finds the first.
		String field = fields.length > 3 ? fields[2] : fields[0];
		int expected = (int)(Long.parseLong(field) / (1024 * 1024));
		assertEquals(new Integer(expected), new getFreeMemory().performQuery(new Vector()));
	}

	/**
	* MemTotal of /proc/meminfo in MB.
	*/
	static long memTotal() throws Exception
	{
		return Long.parseLong(firstMemLine()[0]) / 1024;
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
