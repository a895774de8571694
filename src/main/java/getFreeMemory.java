import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
* getFreeMemory class
* implements OiilQuery interface
* performQuery - method should return free memory of machine
*/

public class getFreeMemory implements OiilQuery
{
	/**
	* Main method for direct testing
	*
	* 'java getFreeMemory' should print the free memory
	*/
	public static void main (String[] args)
	{
	  	getFreeMemory getFreeMemory = new getFreeMemory ();
		Vector 		inputVector = new Vector();
		Integer     ret = new Integer(0);

		try
		{
	  		ret = (Integer)getFreeMemory.performQuery (inputVector);
			System.out.println("Ret Val : " + ret);
		}
		catch (OiilQueryException e)
		{
			System.out.println(e.getMessage());
		}

   	}

	/**
    * performQuery - will actually perform the query.
    * Returns the free memory as an Integer, or 0 if it cannot be determined
    * on the current platform.
    *
    * @param inputVector is not used by this query.
    *
    * @throws OiilQueryException if the system command cannot be run.
    */
	public Object performQuery (Vector inputVector)
                                              throws OiilQueryException
	{
		// inputVector is ignored. Every platform not matched below returns 0 without running a
		// command.
		OiixPlatform operPlat = new OiixPlatform();
		int platFormId = operPlat.getCurrentPlatform();

		int tmpMemSize;

		if (platFormId == 453)
		{
			ssgetFreeMemory getFreeMemory = new ssgetFreeMemory();
			tmpMemSize = getFreeMemory.ssgetFreeMemory();
			return new Integer (tmpMemSize);
		}

		if (platFormId == 2 || platFormId == 197)
		{
			String command = "/usr/bin/vmstat";

			String output[] = runCommand (command);

			// Index 2 is the third output line. StringTokenizer collapses runs of spaces, so index
			// 4 is the fifth column. For example, 262144 gives 262144*4/1024 = 1024.
			String vmstat_result[] = splitString(output[2].trim()," ");

			try
			{
				tmpMemSize = (int)((Long.parseLong(vmstat_result[4].trim())*4)/1024);
			}
			catch (NumberFormatException e)
			{
				return new Integer (0);
			}

			return new Integer (tmpMemSize);

		}

		if (platFormId == 46 || platFormId == 211 ||
			platFormId == 110 )
		{
			String output[] = runCommand ("/bin/cat /proc/meminfo");
			String szMemSize = null;


			// Only the first "Mem:" line (kernels before 2.6) or "MemFree:" line is used. If
			// none exists, 0 is returned.
			for (int i = 0; i < output.length; i++)
			{
				if (output[i].startsWith("Mem:") || output[i].startsWith("MemFree:"))
				{
					szMemSize = output[i].substring(
						output[i].indexOf(":") + 1).trim();

					break;
				}
			}

			if (szMemSize == null)
			{
				return new Integer (0);
			}


			// the third field of a "Mem:" line holds the free memory in bytes; a "MemFree:" line
			// holds it in kB. For "1000 200 52428800 0", 52428800 / 1048576 gives 50, and for
			// "51200 kB", 51200 / 1024 gives 50.
			String fields[] = splitString(szMemSize, " ");

			try
			{
				tmpMemSize = szMemSize.endsWith("kB") ? (int)(Long.parseLong(fields[0]) / 1024L)
					: (int)(Long.parseLong(fields[2]) / (1024L * 1024L));
			}
			catch (NumberFormatException e)
			{
				return new Integer (0);
			}
			return new Integer (tmpMemSize);
		}

		if (platFormId == 610)
		{
				String command = "/usr/sbin/lsattr -F value -E -l sys0 -a realmem";

				String output[] = runCommand (command);

				try
				{
					// The first output line must be a plain int. For example, 2097152 / 1024 gives
					// 2048.
					tmpMemSize = Integer.parseInt(output[0]) / 1024;
				}
				catch (NumberFormatException e)
				{
						return new Integer (0);
				}

				return new Integer (tmpMemSize);
		}

		if (platFormId == 87 )
		{
			String command = "/usr/bin/vmstat";

			// vmstat reports 8K pages, so convert from 8K to K
			int DEC_PAGE_SIZE = 8;


			String output[] = runCommand (command);

			// This vmstat output is read from index 3, not index 2 as in the branch above.
			String vmstat = output[3].trim();

			String vmstat_result[] = splitString(vmstat, " ");
			vmstat_result[4] = vmstat_result[4].trim();
			try
			{
				// Only the digits before "K" are parsed. For example, "1200K" gives 1200*8 = 9600.
				tmpMemSize = Integer.parseInt(vmstat_result[4].substring (0,vmstat_result[4].indexOf("K"))) * DEC_PAGE_SIZE;
			}
			catch (NumberFormatException e)
			{
				return new Integer (0);
			}

			return new Integer (tmpMemSize);
		}


		return new Integer(0);
	}


   /**
	* runCommand - runs the given command and returns its output lines
	* @param command is the command line to execute
	*/
	private String[] runCommand(String command) throws OiilQueryException
	{
		Vector vec = new Vector();
		Process p = null;
		try
		{
			// The output is read only after the process has exited. A failure to start, an
			// interrupted wait and a read error all raise the same OiilQueryException text.
			p = Runtime.getRuntime().exec (command);
		} catch (IOException e)
		{
			String strErrName = "RuntimeException";
			String strErr = OiQueryFileRes.getString("RuntimeException_desc");
			throw new OiilQueryException(strErrName, strErr);
		}
		InputStreamReader isr = new InputStreamReader(p.getInputStream());
		BufferedReader br = new BufferedReader (isr);
		try
		{
			p.waitFor();
		} catch (InterruptedException e)
		{
			String strErrName = "RuntimeException";
			String strErr = OiQueryFileRes.getString("RuntimeException_desc");
			throw new OiilQueryException(strErrName, strErr);
		}

		try{

			String readStr = br.readLine();

			while (readStr != null)
			{
				vec.addElement(readStr);
				readStr = br.readLine();
			}
		}catch (java.io.IOException e)
		{
			String strErrName = "RuntimeException";
			String strErr = OiQueryFileRes.getString("RuntimeException_desc");
			throw new OiilQueryException(strErrName, strErr);
		}

		String[] retStr = new String[vec.size()];
		for(int i = 0; i < vec.size(); i++)
			retStr[i] = (String)vec.elementAt(i);

		return retStr;
	}

/* Split the given input string, using the delimiter string and return the results
	as an array of Strings */
	private String[] splitString(String input, String delim) {
		// Runs of delimiters count as one and yield no empty tokens, which keeps column indexes
		// stable in space-padded vmstat output.
		StringTokenizer st = new StringTokenizer(input,delim);
		int numTokens = st.countTokens();
		String[] retStr = new String[numTokens];
		int i = 0;
		while (st.hasMoreTokens()) {
			retStr[i] = st.nextToken();
			i++;
		}
		return retStr;
	}
}
