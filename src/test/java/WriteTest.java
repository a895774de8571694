/*
 * Runs Write.main, then reads library.map back from the working directory with Java serialization.
 * It checks the OiilActionTable stored there: the library name, the four actions, and their
 * per-platform native libraries, functions, names and arguments. Deserializing uses the stub
 * classes, so the test checks Write's output only as far as those stubs record it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

import org.junit.Test;

public class WriteTest
{
	@Test
	public void writesActionTable() throws Exception
	{
		Write.main(new String[0]);
		ObjectInputStream in = new ObjectInputStream(new FileInputStream("library.map"));
		OiilActionTable table = (OiilActionTable)in.readObject();
		in.close();

		assertEquals("MemorySizeQuery", table.libID.name);
		assertEquals(4, table.actions.size());
		OiilActionInfo memory = (OiilActionInfo)table.actions.get("getMemorySize");
		// The Hashtables are keyed by Integer platform id, so lookups use an Integer as well.
		assertArrayEquals(new String[] {"bin/ssMemorySize.so"}, (String[])memory.libraries.get(new Integer(453)));
		assertArrayEquals(new String[] {"ssgetMemorySize"}, (String[])memory.functions.get(new Integer(453)));
		OiilActionInfo free = (OiilActionInfo)table.actions.get("getFreeMemory");
		assertArrayEquals(new String[] {"bin/ssFreeMemory.so"}, (String[])free.libraries.get(new Integer(453)));
		// getTotalSwapspace has a name on each of eight platform ids.
		assertEquals(8, ((OiilActionInfo)table.actions.get("getTotalSwapspace")).platNames.size());
		OiilActionInfo convert = (OiilActionInfo)table.actions.get("ConvertNumToStr");
		assertEquals(3, convert.arguments.size());
		// Arguments keep the order in which they were added, so convFactor is the second of the
		// three.
		assertEquals("convFactor", ((Object[])convert.arguments.elementAt(1))[0]);
	}
}
