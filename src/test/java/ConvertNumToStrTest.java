/*
 * Exercises ConvertNumToStr only through performQuery, building the Vector of named
 * OiilActionInputElements that the installer passes: inputString, convFactor and operation. The
 * cases fix the expected behaviour: whole-number results truncated toward zero; the input returned
 * as it is when the factor or operation is null, blank, zero or unknown; and a string starting
 * with "ERROR: " for a value that does not parse.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

import org.junit.Test;

public class ConvertNumToStrTest
{
	/**
	 * Adds the elements in a fixed order, but argumentsFoundByName shows that the query looks them
	 * up by name.
	 */
	static Object convert(String inputString, String convFactor, String operation) throws Exception
	{
		Vector inputVector = new Vector();
		inputVector.addElement(new OiilActionInputElement("inputString", inputString));
		inputVector.addElement(new OiilActionInputElement("convFactor", convFactor));
		inputVector.addElement(new OiilActionInputElement("operation", operation));
		return new ConvertNumToStr().performQuery(inputVector);
	}

	@Test
	public void dividesToWholeNumber() throws Exception
	{
		assertEquals("3", convert("7", "2", "D"));
	}

	@Test
	public void operationsTruncateTowardZero() throws Exception
	{
		// 2.5 * 3 = 7.5 gives 7; -7 / 2 = -3.5 gives -3, toward zero rather than down; 1 - 2.5 =
		// -1.5 gives -1; 1.5 + 1 = 2.5 gives 2.
		assertEquals("7", convert("2.5", "3", "M"));
		assertEquals("-3", convert("-7", "2", "D"));
		assertEquals("-1", convert("1", "2.5", "S"));
		assertEquals("2", convert("1.5", "1", "A"));
	}

	@Test
	public void returnsInputUnchanged() throws Exception
	{
		assertEquals("5", convert("5", null, "M"));
		assertEquals("5", convert("5", " ", "M"));
		assertEquals("5", convert("5", "0", "M"));
		// Operation letters are case-sensitive, so a lower-case m leaves the input unchanged.
		assertEquals("5", convert("5", "2", "m"));
		assertEquals("5", convert("5", "2", null));
		// A null input with a good factor comes back as null.
		assertNull(convert(null, "2", "M"));
	}

	@Test
	public void numberThatDoesNotParseGivesError() throws Exception
	{
		assertTrue(((String)convert("abc", "2", "M")).startsWith("ERROR: "));
		// A factor that does not parse gives an error even when the input is null.
		assertTrue(((String)convert(null, "x", "M")).startsWith("ERROR: "));
	}

	@Test
	public void argumentsFoundByName() throws Exception
	{
		Vector inputVector = new Vector();
		inputVector.addElement(new OiilActionInputElement("operation", "S"));
		inputVector.addElement(new OiilActionInputElement("convFactor", "3"));
		inputVector.addElement(new OiilActionInputElement("inputString", "10"));
		// 10 - 3 = 7, with the elements handed in reverse order.
		assertEquals("7", new ConvertNumToStr().performQuery(inputVector));
	}
}
