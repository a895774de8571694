import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
* getMemorySize class
* implements OiilQuery interface
* getMemorySize - method should return physical memory of machine
*/

public class getMemorySize implements OiilQuery
{
	/**
	* Main method for direct testing
	*
	* 'java getMemorySize' should return size of memory
	*/
	public static void main (String[] args)
	{
	  	getMemorySize getMemorySize = new getMemorySize ();
		Vector 		inputVector = new Vector();
		Integer     ret = new Integer(0);

		try
		{
	  		ret = (Integer)getMemorySize.performQuery (inputVector);
			System.out.println("Ret Val : " + ret);
		}
		catch (OiilQueryException e)
		{
			System.out.println(e.getMessage());
		}

   	}

	/**
    * performQuery - will actually perform the query.
    * Returns the physical memory as an Integer, or 0 if it cannot be
    * determined on the current platform.
    *
    * @param inputVector is not used by this query.
    *
    * @throws OiilQueryException if the system command cannot be run.
    */
	public Object performQuery (Vector inputVector)
                                              throws OiilQueryException
	{
		OiixPlatform operPlat = new OiixPlatform();
		int platFormId = operPlat.getCurrentPlatform();

		int tmpMemSize = 0;

        // These three platforms use the native ssgetMemorySize, matching the library entries that
        // Write registers for them.
        if (platFormId == 2 ||
			platFormId == 197 ||
			platFormId == 453)
		{
			ssgetMemorySize getMemorySize = new ssgetMemorySize();
			tmpMemSize = getMemorySize.ssgetMemorySize();
			return new Integer (tmpMemSize);
		}


		if (platFormId == 46 || platFormId == 211
		|| platFormId == 110 )
		{
			String output[] = runCommand ("/bin/cat /proc/meminfo");
			String szMemSize = null;


			for (int i = 0; i < output.length; i++)
			{
				// Only the first line starting with "Mem" is used. If none exists, 0 is returned.
				if (output[i].startsWith("Mem"))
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


			// the first field of the line holds the total memory in bytes, or in kB where the
			// line ends in "kB" ("MemTotal:" of kernels since 2.6)
			int iPos1 = szMemSize.indexOf(" ");
			try
			{
				// Reads the first field. For example, 536870912 / 1048576 gives 512, and
				// "524288 kB" gives 524288 / 1024 = 512.
				tmpMemSize = (int)(Long.parseLong (
					szMemSize.substring(0, iPos1)) / (szMemSize.endsWith("kB") ? 1024 : 1024 * 1024));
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
			String command = "/usr/bin/vmstat -P";
			String searchString = "Total Physical Memory";

			String vmstat[] = runCommand (command);

			int iPos1 = 0;
			int iPos2 = 0;

			try
			{
				// The text between "=" and the next "M" is parsed as a float and truncated, so "=
				// 1023.50 MB" gives 1023. If no line matches, the result stays 0.
				for (int i = 0; i < vmstat.length ; i++)
				{
					if (vmstat[i].indexOf(searchString) != -1)
					{
						iPos1 = vmstat[i].indexOf ("=") + 1;
						iPos2 = vmstat[i].indexOf("M", iPos1);


						tmpMemSize = (int) Float.parseFloat(vmstat[i].substring(iPos1,
							iPos2).trim());
						break;
					}
				}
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
		// This is a separate copy of getFreeMemory.runCommand, so a change to one is not applied
		// to the other.
		Vector vec = new Vector();
		Process p = null;
		try
		{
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

		try
		{

			String readStr = br.readLine();

			while (readStr != null)
			{
				vec.addElement(readStr);
				readStr = br.readLine();
			}
		}
		catch (java.io.IOException e)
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
}
