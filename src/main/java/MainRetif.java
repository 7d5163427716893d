/*
 * Rectifies a text image in three stages: it sweeps a range of rotations to find the strongest top
 * and base rows, sweeps shears to find the best column alignment, and estimates a vanishing point
 * from those two lines. It then applies a homography with that point and the chosen shear, and
 * crops the result to its bounds. main loads and thresholds the image, retif runs the pipeline,
 * and affineTransform returns the gray and binary crops in that order.
 */
import java.io.File;

import javax.imageio.ImageIO;

import mmtext.images.BinaryImage;
import mmtext.images.GrayScaleImage;
import mmtext.images.IBinaryImage;
import mmtext.images.IGrayScaleImage;
import mmtext.images.IImage;
import mmtext.images.gui.WindowImages;
import mmtext.images.operators.Transformation;
import mmtext.images.utils.ImageBuilder;
import mmtext.images.utils.ImageUtils;
import mmtext.images.utils.Pixel;
import mmtext.images.utils.Resampling;
import mmtext.images.utils.VanishingPoint;

public class MainRetif {
	public static void main(String[] args) throws Exception{
		try{
			File f = new File(args[0]);
			IGrayScaleImage img = new GrayScaleImage(ImageBuilder.convertToArray(ImageIO.read(f)));
			IBinaryImage imgBin = img.convertBinaryImage(128, 255);
			IBinaryImage imgResult = retif(img,imgBin);
			
			//Mostra resultado
			System.out.println("Feche a imagem para encerrar a execucao");
			WindowImages.show(imgResult, "Resultado da retificação");
			
		}catch(Exception e){
			// Any exception lands here, including a missing args[0] or an unreadable file, so
			// every failure prints the usage text and exits with -1.
			System.err.println("Algum parametro passado foi invalido.");
			System.err.println("Uso: java -jar Retification.jar <diretorio da imagem>");
			System.err.println("Para mais detalhes consulte a monografia");
			System.err.println("");
			System.exit(-1);
		}

	}
	
	/**
	 * affineTransform returns {gray, binary}, so index 1 is the cropped binary image.
	 */
	public static IBinaryImage retif(IGrayScaleImage img,IBinaryImage imgBinary) throws Exception{
		
		//aplica transformacao afim
		IImage[] imgsAffine = affineTransform(img,imgBinary);
		
		//retorna imagem final
		return (IBinaryImage) imgsAffine[1];
	}
	
	public static IImage[] affineTransform(IGrayScaleImage imgG, IBinaryImage imgBin){
		
		int range = 20; //faixa de angulos
		IBinaryImage imgB2 = imgBin;
		IGrayScaleImage imgG2 = imgG;
		
		//procura por topos e bases da cena
		int topCount = -1;
		int topPointX = -1;
		int topPointY = -1;
		float topRot = -1;
		int baseCount = -1;
		int basePointX = -1;
		int basePointY = -1;
		float baseRot = -1;
		// The step is range/40, which is 0.5 degrees, so 81 angles from -20 to 20 are tried; 360+f
		// is passed to rotationBinary rather than f.
		for(float f = -range; f <= range; f+=(float)range/40){
			IBinaryImage imgB3 = Resampling.rotationBinary(imgB2, 360+f);
			int[] hist = imgB3.getTopYProjection();
			for(int i = 0; i < imgB3.getHeight(); i++){
				// topCount is kept across all angles, so this finds the global maximum row; the
				// strict > keeps the first angle and row on ties.
				if(hist[i] > topCount){
					topCount = hist[i];
					topPointY = i;
					topRot = f;
					// For negative angles the top point is the rightmost foreground pixel in that
					// row, otherwise the leftmost; the base search below mirrors this.
					if(f < 0)
						for(int j = imgB3.getWidth()-1; j >=0; j--){
							if(!imgB3.isPixelBackground(j, i)){
								topPointX = j;
								break;
							}
						}
					else
						for(int j = 0; j < imgB3.getWidth(); j++){
							if(!imgB3.isPixelBackground(j, i)){
								topPointX = j;
								break;
							}
						}
				}
			}	
			hist = imgB3.getBaseYProjection();
			for(int i = 0; i < imgB3.getHeight(); i++){
				if(hist[i] > baseCount){
					baseCount = hist[i];
					basePointY = i;
					baseRot = f;
					if(f < 0)
						for(int j = 0; j < imgB3.getWidth(); j++){
							if(!imgB3.isPixelBackground(j, i)){
								basePointX = j;
								break;
							}
						}
					else
						for(int j = imgB3.getWidth()-1; j >= 0; j--){
							if(!imgB3.isPixelBackground(j, i)){
								basePointX = j;
								break;
							}
						}
				}
			}	
		}
		
		//Rotaciona a imagem de acordo com a base
		imgG2 = Resampling.rotation(imgG,baseRot);
		
		//encontra melhor ajuste de perspectiva horizontal
		int angle;
		int maxSum = -1;
		int angleSum = 0;
		// Shears from -45 to 45 in steps of 3 give 31 candidates, all applied to the unrotated
		// binary image.
		for(angle = -45; angle <= 45; angle+=3){
			IBinaryImage imgB3 = Resampling.shearBinary(imgB2, angle);
			imgB3 = ImageUtils.adjustImage(imgB3);
			int[] hist = imgB3.getHistogramXprojection();
			int partSum = 0;
			for(int i = 0; i < imgB3.getWidth(); i++)
				partSum += hist[i]*hist[i];
			// Squaring rewards concentrated columns: projection {4,0} scores 16, while {2,2}
			// scores only 8.
			if(partSum > maxSum){
				maxSum = partSum;
				angleSum = angle;
			}
		}
		
		//Calcula ponto de fuga da imagem
		Pixel aux = new Pixel(-1,-1);
		// Maps each chosen point through rotatePixel with its own angle about the image centre,
		// then feeds both points and angles to the vanishing point calculation.
		Pixel topPixel = aux.rotatePixel(new Pixel(topPointX, topPointY), topRot, imgB2.getWidth()/2, imgB2.getHeight()/2);
		Pixel basePixel = aux.rotatePixel(new Pixel(basePointX, basePointY), baseRot
				, imgB2.getWidth()/2, imgB2.getHeight()/2);
		Pixel p = VanishingPoint.calcVanishingPoint(topPixel.getX(), topPixel.getY(), topRot
				, basePixel.getX(), basePixel.getY(), baseRot);
		
		//Transformação homografica
		IImage[] imgHomography = Transformation.homography(imgBin, imgG, p.getX(), p.getY(), angleSum);
		imgB2 = (IBinaryImage) imgHomography[0];
		imgG2 = (IGrayScaleImage) imgHomography[1];
		
		//Cria imagens de acordo com o tamanho da saida
		int beginWidth;
		int beginHeight;
		int endWidth;
		int endHeight;
		int[] bounds = ImageUtils.imageBounds(imgB2);
		beginWidth = bounds[0];
		beginHeight = bounds[1];
		endWidth = bounds[2];
		endHeight = bounds[3];
		
		// If the homography leaves no valid bounds, the originals are used instead, so the output
		// is never built with a negative size.
		if(endWidth < beginWidth){
			imgB2 = imgBin;
			imgG2 = imgG;
			bounds = ImageUtils.imageBounds(imgBin);
			beginWidth = bounds[0];
			beginHeight = bounds[1];
			endWidth = bounds[2];
			endHeight = bounds[3];
		}
		// Bounds are inclusive, hence +1; for bounds 10..19 the output is 10 pixels wide.
		IBinaryImage imgB3 = new BinaryImage(endWidth-beginWidth+1,endHeight-beginHeight+1);
		IGrayScaleImage imgG3 = new GrayScaleImage(endWidth-beginWidth+1,endHeight-beginHeight+1);
		imgB3.setBackground(imgB2.getBackground());
		
		for(int w = beginWidth, outX = 0; w < endWidth+1; w++, outX++)
			for(int h = beginHeight, j = 0; h < endHeight+1; h++, j++){
				if(ImageUtils.isIndexInImage(imgB3, outX, j)){
					imgB3.setPixel(outX, j, imgB2.getPixel(w, h));
					imgG3.setPixel(outX, j, imgG2.getPixel(w, h));
				}
				else
					imgB3.setPixel(outX, j, imgB2.getBackground());
			}
		
		// The gray image comes first, which is why retif reads index 1.
		return new IImage[]{imgG3,imgB3};
	}
}
