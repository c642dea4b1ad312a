package com.solmevia.hcsc.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.format.CellDateFormatter;
import org.apache.poi.ss.formula.eval.NotImplementedException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelUtility {
	
	// Constants for searching Excel data
	public static int SEARCH_ROW_RANGE = 1000;
	public static int SEARCH_COL_RANGE = 256;

	/**
	 * Find the cell where the specified character is located.
	 * @param sheet Sheet to be searched
	 * @param searchChar Character to search
	 * @return Cell that has the specified string, or null if not found
	 */
	public static Cell findCell(Sheet sheet, String searchChar) {

		// Null check
		if (sheet == null || searchChar == null) {
			return null;
		}

		// Get row and column range
		int startRow = 0;
		// Bounds are inclusive, so the scan covers rows 0 to 999 and columns 0 to 255 (1000 × 256
		// cells).
		int endRow = (startRow + SEARCH_ROW_RANGE) - 1;
		int startCol = 0;
		int endCol = (startCol + SEARCH_COL_RANGE) - 1;

		// Search all cells
		String value = "";
		// Row by row, then across columns, so the first match in that order wins.
		for (int row = startRow; row <= endRow; row++) {
			for (int col = startCol; col <= endCol; col++) {
				value = ExcelUtility.getCellToString(sheet, row, col);
				if (searchChar.equals(value)) { 
					// A missing row gives null, which never equals the non-null searchChar, so
					// getRow(row) is non-null here.
					return sheet.getRow(row).getCell(col);
				}
			}
		}

		return null;
	}

	/**
	 * Get cell value
	 * @param sheet Sheet
	 * @param rowIndex Row number (starting with 0)
	 * @param colIndex Column number (starting with 0)
	 * @return Cell value
	 */
	public static String getCellToString(Sheet sheet, int rowIndex, int colIndex) {

		// Null check
		if (sheet == null) {
			// Missing sheet or row gives null, but a missing cell in an existing row gives "".
			return null;
		}

		// Get row
		Row row = sheet.getRow(rowIndex);
		if (row == null) {
			return null;
		}

		// Get cell
		Cell cell = row.getCell(colIndex);
		if (cell == null) {
			return "";
		}

		// Return the cell value ( Cell -> String conversion)
		return getCellToString(cell);

	}

	/**
	 * Get the String typed cell value ( Cell -> String conversion)
	 * @param cell Cell
	 * @return Cell value
	 */
	public static String getCellToString(Cell cell) {

		// Null check
		String rtn = null;
		if (cell == null) {
			return rtn;
		}

		// Data type check to get String typed cell value
		int type = cell.getCellType();
		switch (type) {
		// Use formula evaluator
		case Cell.CELL_TYPE_FORMULA:
			try {
				CreationHelper creationHelper = cell.getSheet().getWorkbook().getCreationHelper();
				FormulaEvaluator evaluator = creationHelper.createFormulaEvaluator();
				// evaluateInCell overwrites the formula with its result, so keep the text to put
				// back.
				String formula = cell.getCellFormula();
				rtn = ExcelUtility.getCellToString(evaluator.evaluateInCell(cell));
				// Put the formula back, with its computed value cached
				cell.setCellFormula(formula);
				evaluator.evaluateFormulaCell(cell);
			} catch (NotImplementedException ne) {
				try {
					// When evaluation is unsupported, read the cached result: string first, then
					// number, then the formula text.
					rtn = cell.getStringCellValue();
				} catch (IllegalStateException ie) {
					// Fall back to the cached numeric result, then to the formula text
					try {
						double rtnTmp = cell.getNumericCellValue();
						// The wide pattern avoids scientific notation and keeps up to 10 fraction
						// digits.
						DecimalFormat dft = new DecimalFormat("###################0.0#########");
						rtn = dft.format(rtnTmp);
						if (Math.ceil(rtnTmp) == Math.floor(rtnTmp)) {	// If it is an integer
							// For example, 3.0 formats as "3.0" and becomes "3", while 2.5 stays
							// "2.5".
							rtn = rtn.substring(0, rtn.indexOf("."));	// Omit the decimal point
						}
					} catch (Exception e) {
						rtn = cell.getCellFormula();
					}
				}
			}
			break;

			// Get as date or number
		case Cell.CELL_TYPE_NUMERIC:
			if (DateUtil.isCellDateFormatted(cell)) {
				Date date = cell.getDateCellValue();
				// Dates are rendered with the cell's own format string, not a fixed pattern.
				rtn = new CellDateFormatter(cell.getCellStyle().getDataFormatString()).format(date);
			}

			else {
				double rtnTmp = cell.getNumericCellValue();
				DecimalFormat dft = new DecimalFormat("###################0.0#########");
				rtn = dft.format(rtnTmp);
				if (Math.ceil(rtnTmp) == Math.floor(rtnTmp)) {	// If it is an integer
					rtn = rtn.substring(0, rtn.indexOf("."));	// Omit the decimal point
				}
			}
			break;

		case Cell.CELL_TYPE_STRING:
			// Surrounding spaces are trimmed, so findCell matches text that has padding in the
			// cell.
			rtn = cell.getRichStringCellValue().getString().trim();
			break;
		case Cell.CELL_TYPE_BOOLEAN:
			rtn = String.valueOf(cell.getBooleanCellValue());
			break;
		case Cell.CELL_TYPE_BLANK:
			rtn = "";
			break;
		default:
			rtn = "";
		}

		return rtn;
	}

	/**
	 * Open Excel file
	 * @param filePath Excel file path
	 * @return Workbook
	 */
	public static Workbook openExcelWorkbook(String filePath) {

		// Open Excel file
		Workbook workBook = null;
		try {
			// On any failure the trace is printed and null is returned.
			workBook = WorkbookFactory.create(new FileInputStream(new File(filePath)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return workBook;
	}

	/**
	 * Open Excel file
	 * @param file File
	 * @return Workbook
	 */
	public static Workbook openExcelWorkbook(File file) {

		// Open Excel file
		Workbook workBook = null;
		try {
			workBook = WorkbookFactory.create(new FileInputStream(file));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return workBook;
	}

	/**
	 * Create a new workbook
	 * @return Workbook
	 */
	public static Workbook createWorkbook() {

		// Create workbook
		return new HSSFWorkbook();
	}

}
