/*
 * Builds a workbook with one row holding each kind of cell: text, whole number, decimal, date,
 * boolean, formula and blank. It writes the workbook to an .xls file, reopens it through
 * ExcelUtility, and checks the string getCellToString gives for each cell. It also checks findCell
 * on a far cell and the null results for missing text or files.
 */
package com.solmevia.hcsc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Test;

public class ExcelUtilityTest {

	@Test
	public void readsAWorkbookWrittenToFile() throws Exception {
		Workbook book = ExcelUtility.createWorkbook();
		Sheet sheet = book.createSheet("data");
		Row row = sheet.createRow(0);
		// The surrounding spaces are expected to be trimmed, giving "name".
		row.createCell(0).setCellValue("  name ");
		// The whole number is expected as "42" with no trailing ".0", while 1.25 keeps its
		// decimals.
		row.createCell(1).setCellValue(42);
		row.createCell(2).setCellValue(1.25);
		Calendar day = Calendar.getInstance();
		// clear() zeroes the time fields, so the date cell holds midnight and formats with no time
		// part.
		day.clear();
		day.set(2026, Calendar.DECEMBER, 11);
		CellStyle style = book.createCellStyle();
		// Because of this date format, the numeric cell is read back as year-month-day text
		// instead of a serial number.
		style.setDataFormat(book.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
		Cell date = row.createCell(3);
		date.setCellValue(day);
		date.setCellStyle(style);
		row.createCell(4).setCellValue(true);
		// B1 holds 42, so the formula computes 84, and getCellToString gives the value, not the
		// formula text.
		row.createCell(5).setCellFormula("B1*2");
		row.createCell(6, Cell.CELL_TYPE_BLANK);
		// Row 999, column 255 is the last column of the .xls format, so findCell must scan every
		// row and the full width to reach it.
		sheet.createRow(999).createCell(255).setCellValue("last");
		String path = "target/ExcelUtilityTest.xls";
		try (FileOutputStream out = new FileOutputStream(path)) {
			book.write(out);
		}

		sheet = ExcelUtility.openExcelWorkbook(path).getSheetAt(0);
		String[] expected = {"name", "42", "1.25", "2026-12-11", "true", "84", ""};
		for (int col = 0; col < expected.length; col++) {
			assertEquals(expected[col], ExcelUtility.getCellToString(sheet, 0, col));
		}
		Cell formula = sheet.getRow(0).getCell(5);
		// The formula text survives the round trip alongside its stored result of 84.
		assertEquals("B1*2", formula.getCellFormula());
		assertEquals(84, formula.getNumericCellValue(), 0);
		Cell last = ExcelUtility.findCell(sheet, "last");
		assertEquals(999, last.getRowIndex());
		assertEquals(255, last.getColumnIndex());
		assertNull(ExcelUtility.findCell(sheet, "absent"));
		// The File overload returns null for a missing file instead of throwing.
		assertNull(ExcelUtility.openExcelWorkbook(new File("target/absent.xls")));
	}
}
