/**
* The messages of the queries, by key.
*/
public class OiQueryFileRes
{
	/**
	 * Each row is {key, message}; getString matches column 0 and returns column 1.
	 */
	static final String[][] contents = {
		{"RuntimeException_desc", "The system command could not be run or its output could not be read."},
	};

	static String getString(String key)
	{
		for (int i = 0; i < contents.length; i++)
		{
			if (contents[i][0].equals(key))
				return contents[i][1];
		}
		// A key with no row gives null.
		return null;
	}
}
