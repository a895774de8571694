/*
 * Each test replaces one of getTotalSwapspace's static command strings with a /bin/cat of a temp
 * file that holds sample output, sets oii.platform, and checks the total in MB. The replaced
 * command fields stay changed for later tests in the same JVM; only oii.platform is cleared after
 * each test. linuxSumsPartitions sets no platform, so it depends on the host reporting Linux as
 * os.name.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import oracle.sysman.oii.oiil.OiilQueryException;

import org.junit.After;
import org.junit.Test;

/**
* getTotalSwapspace, with its command pointed at a file in the platform's output format.
*/
public class TotalSwapspaceTest
{
	/**
	* A command that prints text.
	*/
	static String cat(String text) throws IOException
	{
		File file = File.createTempFile("swap", ".txt");
		// The file is removed only when the JVM exits, not at the end of the test.
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return "/bin/cat " + file.getPath();
	}

	static Object totalOn(String platform) throws Exception
	{
		System.setProperty("oii.platform", platform);
		return new getTotalSwapspace().performQuery(null);
	}

	@After
	public void clearPlatform()
	{
		System.clearProperty("oii.platform");
	}

	@Test
	public void linuxSumsPartitions() throws Exception
	{
		getTotalSwapspace.lnxSwapcmd = cat("Filename\t\t\t\tType\t\tSize\t\tUsed\t\tPriority\n"
			+ "/dev/sda2                               partition\t1048576\t\t0\t\t-2\n"
			+ "/dev/sdb1                               partition\t524288\t\t0\t\t-3\n"
			+ "/swapfile                               file\t\t2097152\t\t0\t\t-4\n");
		// Partition sizes are in kB: 1048576 + 524288 = 1572864 kB = 1536 MB. The 2097152 kB
		// swapfile line is not counted, so only partition lines add up.
		assertEquals(new Integer(1536), new getTotalSwapspace().performQuery(null));
	}

	@Test
	public void hpuxSumsDevAndFsLines() throws Exception
	{
		getTotalSwapspace.hpuxSwapcmd = cat("             Kb      Kb      Kb   PCT  START/      Kb\n"
			+ "TYPE      AVAIL    USED    FREE  USED   LIMIT RESERVE  PRI  NAME\n"
			+ "dev     1048576       0 1048576    0%       0       -    1  /dev/vg00/lvol2\n"
			+ "fs       262144       0  262144    0%       0       -    1  /swap1\n"
			+ "localfs  524288       0  524288    0%       0       -    1  /swap2\n"
			+ "reserve       -   12345  -12345\n"
			+ "memory   262144   10000  252144    4%\n"
			+ "total   2097152   22345 2074807    1%       -       0    -\n");
		// dev 1048576 + fs 262144 + localfs 524288 = 1835008 kB = 1792 MB. The localfs, reserve,
		// memory and total lines are all left out.
		assertEquals(new Integer(1792), totalOn("2"));
	}

	@Test
	public void decReadsTotalAllocationIn8KBlocks() throws Exception
	{
		getTotalSwapspace.decSwapcmd = cat("Swap partition /dev/rz3b (default swap):\n"
			+ "    Allocated space:        20000 pages (156MB)\n"
			+ "\n"
			+ "Total swap allocation:\n"
			+ "    Allocated space:        16384 pages (128MB)\n"
			+ "    Reserved space:          1234 pages (  7%)\n");
		// Only the figure under "Total swap allocation:" counts: 16384 pages of 8 kB = 131072 kB =
		// 128 MB. The 20000-page partition line before it is ignored.
		assertEquals(new Integer(128), totalOn("87"));
	}

	@Test
	public void aixSumsSizesInMB() throws Exception
	{
		getTotalSwapspace.aixSwapcmd = cat("Page Space  Physical Volume  Volume Group  Size  %Used  Active  Auto  Type\n"
			+ "hd6         hdisk0           rootvg        512MB     2  yes     yes   lv\n"
			+ "paging00    hdisk1           rootvg       1024MB     1  yes     yes   lv\n");
		// 512MB + 1024MB = 1536, read directly as MB with no kB conversion.
		assertEquals(new Integer(1536), totalOn("610"));
	}

	@Test
	public void otherPlatformsAddUsedAndAvailable() throws Exception
	{
		getTotalSwapspace.swapcmd = cat("total: 143560k bytes allocated + 26328k reserved = 169888k used, 2097152k available\n");
		// 169888k used + 2097152k available = 2267040 kB, and integer division by 1024 gives 2213
		// MB.
		assertEquals(new Integer((169888 + 2097152) / 1024), totalOn("453"));
		getTotalSwapspace.swapcmd = cat("");
		// Empty output gives 0 rather than an exception.
		assertEquals(new Integer(0), totalOn("453"));
	}

	@Test(expected = OiilQueryException.class)
	public void commandThatCannotStartFails() throws Exception
	{
		// A path that cannot be executed fails when the process starts, and the query reports this
		// as OiilQueryException.
		getTotalSwapspace.swapcmd = "/nonexistent/swap -s";
		totalOn("453");
	}
}
