/*
 * Rebuilds a PDF in place by rasterizing each page at 300 DPI and writing a new document that
 * contains only those images. The input is first renamed to a random name under /tmp and read from
 * there, and the result is saved under the original path. On any exception the partial output is
 * removed and the original renamed back; on success the temporary copy is deleted.
 */
package com.obmelix.starface.mail2fax.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.UUID;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

@Function (description = "Re-render incompatible PDF-files for use as STARFACE-Fax")
public class RenderPDF implements IBaseExecutable {
    
    @InputVar (label = "Input", description = "The original file's name", type = VariableType.FILE_RESOURCE)
    public String inputPath;
    
    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        
        // Selects the KCMS colour management module that Java 2D uses while rendering pages.
        System.setProperty("sun.java2d.cmm", "sun.java2d.cmm.kcms.KcmsServiceProvider");
        
        File newFile = new File(inputPath); 
        // A random UUID keeps concurrent runs from sharing a temporary file.
        File oldFile = new File("/tmp/" + UUID.randomUUID().toString());
        boolean isRenameSuccess = newFile.renameTo(oldFile);
        if (!isRenameSuccess) {
            context.getLog().error("Moving "+ newFile + " to " + oldFile + " is not successful");
        }
        
        try {
            try(PDDocument inputPdf = PDDocument.load(oldFile)) {
                PDFRenderer pdfRenderer = new PDFRenderer(inputPdf);
                try(PDDocument outputPdf = new PDDocument()) {
                    for (int pageNumber = 0; pageNumber < inputPdf.getNumberOfPages(); ++pageNumber){                
                        // ImageType.RGB renders with no alpha channel.
                        BufferedImage bimg = pdfRenderer.renderImageWithDPI(pageNumber, 300, ImageType.RGB);
                        // Page size in points is the pixel size scaled from 300 DPI to 72 points per
                        // inch, so an A4 input yields an A4 page.
                        float scale = 72f / 300;
                        // Example: an A4 page renders as 2480 x 3508 pixels, and times 0.24 gives
                        // 595.2 x 841.92 points.
                        PDPage page = new PDPage(new PDRectangle(bimg.getWidth() * scale, bimg.getHeight() * scale));
                        outputPdf.addPage(page);
                    
                        PDImageXObject pdImage = LosslessFactory.createFromImage(outputPdf, bimg);
                        // The false argument leaves this content stream uncompressed; the stream
                        // is closed before the next page is rendered.
                        try(PDPageContentStream contentStream = new PDPageContentStream(outputPdf, page, PDPageContentStream.AppendMode.APPEND, false, true)) {
                            // The image is drawn at the origin with the page's own size, so it
                            // fills the whole page.
                            contentStream.drawImage(pdImage, 0, 0, pdImage.getWidth() * scale, pdImage.getHeight() * scale);
                        }
                    }
                    outputPdf.save(newFile);
                }
            }
        } catch (Exception e) {
            // Only when the rename succeeded is there an original to restore; any partial output
            // at inputPath is deleted before the original is renamed back.
            if (isRenameSuccess) {
                newFile.delete();
                oldFile.renameTo(newFile);
            }
            throw e;
        }
        
        // Reached only when rendering and saving succeed. An exception moves the original back
        // to inputPath.
        boolean isDeleteSuccess = oldFile.delete();
        if (!isDeleteSuccess) {
            context.getLog().error("Deleting "+ oldFile + " is not successful");
        }
    }
}
