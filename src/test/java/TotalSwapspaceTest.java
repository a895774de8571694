import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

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
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return "/bin/cat " + file.getPath();
	}

	@Test
	public void linuxSumsPartitions() throws Exception
	{
		getTotalSwapspace.lnxSwapcmd = cat("Filename\t\t\t\tType\t\tSize\t\tUsed\t\tPriority\n"
			+ "/dev/sda2                               partition\t1048576\t\t0\t\t-2\n"
			+ "/dev/sdb1                               partition\t524288\t\t0\t\t-3\n"
			+ "/swapfile                               file\t\t2097152\t\t0\t\t-4\n");
		assertEquals(new Integer(1536), new getTotalSwapspace().performQuery(null));
	}
}
